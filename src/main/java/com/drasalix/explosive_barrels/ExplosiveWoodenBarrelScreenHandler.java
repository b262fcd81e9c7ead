/*
 * Builds the menu for a three-slot barrel inventory, followed by the player's 27 main slots and 9
 * hotbar slots. Slot 1 accepts only explosive charges and slots 0 and 2 only explosion modifiers,
 * and every barrel slot holds at most 16 items. Moving a stack out of the barrel sends it to the
 * player slots. Moving a stack from the player fills at most one barrel slot per call, preferring
 * a matching partial stack over an empty slot.
 */
package com.drasalix.explosive_barrels;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class ExplosiveWoodenBarrelScreenHandler extends class_1703 {
    /**
     * Each row is the x, y position of one barrel slot. The length (3) sets the default inventory
     * size, the number of barrel slots, and where player slots begin in method_7601.
     */
    private static final int[][] POS = {
            {26, 27},
            {80, 27},
            {134, 27}
    };
    private final class_1263 inventory;

    public ExplosiveWoodenBarrelScreenHandler(int syncId, class_1661 playerInv) {
        // Falls back to a fresh empty inventory sized to POS.
        this(syncId, playerInv, new class_1277(POS.length));
    }

    public ExplosiveWoodenBarrelScreenHandler(int syncId, class_1661 playerInv, class_1263 inv) {
        super(ModScreenHandlers.EXPLOSIVE_WOODEN_BARREL, syncId);
        this.method_17359(inv, POS.length);
        this.inventory = inv;
        inv.method_5435(playerInv.field_7546);

        // Barrel slots are added first, so they take menu indices 0 to 2 and the player slots take
        // 3 to 38.
        for (int i = 0; i < POS.length; i++) {
            final int slotIdx = i;
            this.method_7621(new class_1735(inv, i, POS[i][0], POS[i][1]) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return isAllowedInSlot(slotIdx, stack);
                }

                public int method_7675() {
                    return 16;
                }

                @Override
                public int method_7676(class_1799 stack) {
                    // Caps the per-stack limit at 16, even for items that normally stack higher.
                    return Math.min(method_7675(), super.method_7676(stack));
                }
            });
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Main inventory indices run from 9 to 35, row by row; for example x=2, y=1 maps
                // to index 20 at (44, 86).
                this.method_7621(new class_1735(playerInv, x + y * 9 + 9, 8 + x * 18, 68 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            // Hotbar indices 0 to 8 sit 4 pixels below the third row, at y = 68 + 54 + 4 = 126.
            this.method_7621(new class_1735(playerInv, x, 8 + x * 18, 68 + 3 * 18 + 4));
        }
    }

    /**
     * Any slot number other than 0, 1 or 2 rejects every stack.
     */
    private static boolean isAllowedInSlot(int slot, class_1799 stack) {
        if (slot == 1) {
            return ModItems.VALID_EXPLOSIVE_CHARGES.contains(stack.method_7909());
        } else if (slot == 0 || slot == 2) {
            return ModItems.VALID_EXPLOSION_MODIFIERS.contains(stack.method_7909());
        }
        return false;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        class_1799 result = stack.method_7972();

        final int containerSlots = POS.length;
        // With 3 barrel slots and 36 player slots, the player range is 3 (inclusive) to 39
        // (exclusive).
        final int playerStart = containerSlots;
        final int playerEnd = this.field_7761.size();

        if (index < containerSlots) {
            // The true flag makes the merge try the player range from its end backwards.
            if (!this.method_7616(stack, playerStart, playerEnd, true)) {
                return class_1799.field_8037;
            }
        } else {
            // A limit of 16 means one call never moves more than 16 items into the barrel.
            if (!moveUpToOneValidContainerSlot(stack, 0, containerSlots, 16)) {
                return class_1799.field_8037;
            }
        }
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        slot.method_7667(player, stack);
        this.method_7623();
        return result;
    }

    /**
     * Uses two passes: first topping up an existing matching stack, then placing into an empty
     * slot. It stops after the first slot that receives anything.
     */
    private boolean moveUpToOneValidContainerSlot(class_1799 source, int start, int end, int limit) {
        // Only stackable items can be merged onto an existing stack.
        if (source.method_7946()) {
            for (int i = start; i < end; i++) {
                class_1735 target = this.field_7761.get(i);
                if (target.method_7680(source)) {
                    class_1799 existing = target.method_7677();
                    if (!existing.method_7960() && class_1799.method_31577(existing, source)) {
                        int cap = Math.min(16, target.method_7676(source));
                        // For example, an existing stack of 10 with cap 16 leaves space 6, so a
                        // 20-item source moves 6 and keeps 14.
                        int space = cap - existing.method_7947();
                        if (space > 0) {
                            int move = Math.min(space, Math.min(limit, source.method_7947()));
                            if (move > 0) {
                                source.method_7934(move);
                                existing.method_7933(move);
                                target.method_7668();
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // The first empty slot that accepts the item takes up to 16; a 40-item source leaves 24
        // behind.
        for (int i = start; i < end; i++) {
            class_1735 target = this.field_7761.get(i);
            if (target.method_7680(source) && !target.method_7681()) {
                int move = Math.min(limit, Math.min(source.method_7947(), Math.min(16, target.method_7676(source))));
                if (move > 0) {
                    target.method_53512(source.method_7971(move));
                    return true;
                }
            }
        }
        return false;
    }
}
