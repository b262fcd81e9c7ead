/*
 * A menu with one container slot at (80, 27), then 27 player-inventory slots and 9 hotbar slots,
 * at menu indices 0, 1–27 and 28–36. The container slot accepts only class_1802.field_8137 and
 * holds at most one. method_7601 handles shift-clicks: from the container it moves items to the
 * player range, and from the player it moves them through moveUpToOneValidContainerSlot. The
 * two-argument constructor wraps a new class_1277; the three-argument one takes the inventory it
 * is given, such as the block entity.
 */
package com.drasalix.explosive_barrels;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class ExplosiveNetheriteBarrelScreenHandler extends class_1703 {
    // Container slot position
    private static final int[][] POS = {{80, 27}};

    private final class_1263 inventory;

    public ExplosiveNetheriteBarrelScreenHandler(int syncId, class_1661 playerInv) {
        // Builds the menu over a new one-slot class_1277 instead of an existing inventory.
        this(syncId, playerInv, new class_1277(POS.length));
    }

    public ExplosiveNetheriteBarrelScreenHandler(int syncId, class_1661 playerInv, class_1263 inv) {
        super(ModScreenHandlers.EXPLOSIVE_NETHERITE_BARREL, syncId);

        method_17359(inv, POS.length); // we expect at least one slot
        this.inventory = inv;
        // method_5435 is called on the given inventory with the player before any slots are added.
        inv.method_5435(playerInv.field_7546);

        // Barrel fuel slot (limit 1)
        this.method_7621(new class_1735(inv, 0, POS[0][0], POS[0][1]) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return isAllowedInSlot(0, stack);
            }

            @Override
            public int method_7675() {
                // This slot's own limit is 1, whatever the inventory's method_5444 returns.
                return 1;
            }

            @Override
            public int method_7676(class_1799 stack) {
                // Takes the smaller of 1 and the superclass limit for this stack, so it never goes
                // above 1.
                return Math.min(1, super.method_7676(stack));
            }
        });

        // --- Player inventory (3x9) ---
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player-inventory indices start at 9 to leave 0–8 for the hotbar below, e.g. row
                // 1, col 2 maps to index 20 at (44, 86).
                this.method_7621(new class_1735(playerInv, col + row * 9 + 9, 8 + col * 18, 68 + row * 18));
            }
        }

        // --- Hotbar (1x9) ---
        for (int col = 0; col < 9; ++col) {
            // Hotbar indices 0–8 go on a single row at y 126.
            this.method_7621(new class_1735(playerInv, col, 8 + col * 18, 126));
        }
    }

    /**
     * Repeats the block entity's method_5437 rule for slot 0, so the menu applies the same filter.
     */
    private static boolean isAllowedInSlot(int slot, class_1799 stack) {
        // Only allow one specific type: Netherite Block
        if (slot == 0 && stack.method_7909() == class_1802.field_8137) return true;
        return false;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;

        class_1799 stack = slot.method_7677();
        class_1799 result = stack.method_7972();

        // Menu indices below POS.length are container slots; the rest, up to field_7761.size(),
        // belong to the player.
        int containerSlots = POS.length;
        int playerStart = containerSlots;
        int playerEnd = this.field_7761.size();

        // A container slot sends its stack to the player range [1, 37); any player slot sends its
        // stack to container slot 0 with a limit of 16.
        if (index < containerSlots) {
            // Container -> Player
            if (!this.method_7616(stack, playerStart, playerEnd, true)) {
                return class_1799.field_8037;
            }
        } else {
            // Player -> Container, at most one item
            if (!moveUpToOneValidContainerSlot(stack, 0, containerSlots, 16)) {
                return class_1799.field_8037;
            }
        }

        // When the source stack is used up, the slot is given an empty stack; otherwise
        // method_7668 records the partial change.
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        slot.method_7667(player, stack);
        this.method_7623();

        // Returns the copy taken before the move.
        return result;
    }

    /**
     * Example: if slot 0 already holds one field_8137, the merge pass gets cap = min(16, 1) = 1
     * and space = 0 and skips it, the empty-slot pass skips it as occupied, and the method returns
     * false; if slot 0 is empty and the source has 5, move = min(16, min(5, min(16, 1))) = 1, so
     * one item is split off.
     */
    private boolean moveUpToOneValidContainerSlot(class_1799 source, int start, int end, int limit) {
        // 1) Try merging into existing compatible stacks first
        if (source.method_7946()) {
            for (int i = start; i < end; i++) {
                class_1735 target = this.field_7761.get(i);
                if (!target.method_7680(source)) continue; // uses Slot#canInsert

                class_1799 existing = target.method_7677();
                if (!existing.method_7960() && class_1799.method_31577(existing, source)) {
                    // The cap is also held to 16 even if the slot would allow more.
                    int cap = Math.min(16, target.method_7676(source));
                    int space = cap - existing.method_7947();
                    if (space <= 0) continue;

                    int move = Math.min(space, Math.min(limit, source.method_7947()));
                    if (move > 0) {
                        source.method_7934(move);
                        existing.method_7933(move);
                        // Returns after the first merge, so at most one target changes per call.
                        target.method_7668();
                        return true;
                    }
                }
            }
        }

        // 2) Otherwise place in first empty slot
        for (int i = start; i < end; i++) {
            class_1735 target = this.field_7761.get(i);
            if (!target.method_7680(source)) continue;
            // Occupied slots were already handled by the merge pass, so only empty ones are used
            // here.
            if (target.method_7681()) continue;

            int move = Math.min(limit, Math.min(source.method_7947(), Math.min(16, target.method_7676(source))));
            if (move > 0) {
                // method_7971 takes move items out of source, so the caller sees the reduced
                // count.
                target.method_53512(source.method_7971(move));
                return true;
            }
        }

        // False means nothing moved, and method_7601 then returns an empty stack.
        return false;
    }
}
