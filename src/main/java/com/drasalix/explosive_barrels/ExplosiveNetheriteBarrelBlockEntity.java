/*
 * Holds one slot that accepts only class_1802.field_8137 and turns it into a two-stage blast when
 * the block is removed. method_66473 runs the explosions only on a class_3218 world, only if
 * markBrokenByPlayer was never called, and only when slot 0 holds that item; it then empties the
 * slot. The inventory methods share the one-element list, cap each stack at min(method_5444, the
 * item's method_7914), and call method_5431 after a change. Automation may insert from any side
 * but never extract. createMenu passes this object to ExplosiveNetheriteBarrelScreenHandler, so
 * the menu edits the same list, and method_11007/method_11014 save and load it.
 */
package com.drasalix.explosive_barrels;

import java.util.stream.IntStream;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;

public class ExplosiveNetheriteBarrelBlockEntity extends class_2586 implements class_1263, class_1278, class_3908 {

    // Single slot for a Netherite Block.
    private static final int SLOT_LIMIT = 1;

    /**
     * The list is replaced by a new one in method_5448 and method_11014, so a reference held
     * elsewhere can go stale.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(SLOT_LIMIT, class_1799.field_8037);
    /**
     * Only markBrokenByPlayer sets this and nothing clears it, so once set this entity never
     * explodes on removal.
     */
    private boolean brokenByPlayer = false;

    public ExplosiveNetheriteBarrelBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.EXPLOSIVE_NETHERITE_BARREL_BLOCK_ENTITY, pos, state);
    }

    public void markBrokenByPlayer() {
        this.brokenByPlayer = true;
    }

    @Override
    public void method_66473(class_2338 pos, class_2680 oldState) {
        // The class_3218 test limits the explosion to the server world; any other world skips both
        // the blast and the clearing.
        if (!brokenByPlayer && field_11863 instanceof class_3218 serverWorld) {
            float radius = calcExplosionRadius();
            float power = calcExplosionPower();
            float fire = calcFireChance();
            float dropChance = calcDropChance();

            // Every calc method returns 0 unless slot 0 holds field_8137, so an empty or wrong
            // stack skips both blasts; the second blast depends only on this first check.
            if (radius > 0 && power > 0) {
                Explosion.explode(
                        serverWorld,
                        pos.method_46558(),
                        radius,
                        power,
                        fire,
                        dropChance
                );
                // The second blast uses radius 80, power 50000, fire chance 0.1 and drop chance
                // 0.3, after a first blast of radius 30 and power 100000000 with no fire and no
                // drops.
                radius = calcSecondExplosionRadius();
                power = calcSecondExplosionPower();
                fire = calcSecondFireChance();
                dropChance = calcSecondDropChance();
                Explosion.explode(
                        serverWorld,
                        pos.method_46558(),
                        radius,
                        power,
                        fire,
                        dropChance
                );
            }

            // The slot is emptied before the superclass call, so the item used for the blast is
            // gone from the list by the time that call runs.
            this.inventory.clear();
        }
        super.method_66473(pos, oldState);
    }

    // ---------- Inventory impl ----------

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        // True only when every slot's stack passes method_7960; with SLOT_LIMIT 1 only slot 0 is
        // checked.
        return IntStream.range(0, method_5439()).mapToObj(this::method_5438).allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_5431 runs only when the helper returned a non-empty stack, so a removal that
        // takes nothing does not mark the entity changed.
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(inventory, slot);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The caller's own stack object is stored and then clamped in place, so the caller sees
        // the trimmed count too, e.g. a count of 5 becomes 1.
        inventory.set(slot, stack);
        clampStackToLimit(stack);
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Returns true for every player, so the handler's method_7597, which calls this, never
        // closes the menu.
        return true;
    }

    @Override
    public void method_5448() {
        // A new list of the same size replaces the old one rather than emptying it in place.
        inventory = class_2371.method_10213(method_5439(), class_1799.field_8037);
        method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Only allow one specific type: Netherite Block
        if (slot == 0 && stack.method_7909() == class_1802.field_8137) return true;
        return false;
    }

    @Override
    public int method_5444() {
        // method_5492 and clampStackToLimit both take the smaller of this and the item's
        // method_7914.
        return SLOT_LIMIT; // cap stack size to our limit
    }

    // === Sided automation ===
    private static final int[] ALL_SLOTS = new int[]{0};

    @Override
    public int[] method_5494(class_2350 side) {
        // The same one-entry array is returned for every side.
        return ALL_SLOTS;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Example: an empty slot gives curCount 0 < effectiveMax 1 and is accepted; once it holds
        // one item, 1 < 1 fails and insertion is refused.
        if (!method_5437(slot, stack)) return false;
        class_1799 cur = method_5438(slot);
        // A non-empty slot takes more only when method_7984 matches the current and incoming
        // stacks.
        if (!cur.method_7960() && !class_1799.method_7984(cur, stack)) return false;
        int effectiveMax = Math.min(method_5444(), stack.method_7914());
        int curCount = cur.method_7960() ? 0 : cur.method_7947();
        return curCount < effectiveMax;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Extraction by automation is refused for every slot and side.
        return false;
    }

    // ---------- NamedScreenHandlerFactory ----------

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.explosive_netherite_barrel");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInv, class_1657 player) {
        // The handler gets this entity as its inventory, so slot changes in the menu write
        // straight into this list.
        return new ExplosiveNetheriteBarrelScreenHandler(syncId, playerInv, this);
    }

    // ---------- NBT ----------

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, inventory);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // The list is reset before reading, so slots missing from the saved data load as empty
        // instead of keeping earlier contents.
        this.inventory = class_2371.method_10213(SLOT_LIMIT, class_1799.field_8037);
        class_1262.method_5429(view, inventory);
        // Loaded counts above the cap are cut back, e.g. a saved count of 3 loads as 1.
        clampAllStacksToLimit();
    }

    // ---------- Helpers ----------

    private void clampStackToLimit(class_1799 stack) {
        // Empty stacks are left as they are.
        if (stack.method_7960()) return;
        int effectiveMax = Math.min(method_5444(), stack.method_7914());
        if (stack.method_7947() > effectiveMax) stack.method_7939(effectiveMax);
    }

    private void clampAllStacksToLimit() {
        for (class_1799 s : inventory) {
            clampStackToLimit(s);
        }
    }

    /**
     * Each calc method reads only the first slot and returns its constant only when that stack's
     * item is field_8137; otherwise it returns 0.
     */
    public float calcExplosionRadius() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 30f;
    }

    public float calcExplosionPower() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 100000000;
    }

    public float calcFireChance() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 0;
    }

    public float calcDropChance() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 0;
    }

    /**
     * The second-blast values are read only after the first radius and power both pass the > 0
     * check in method_66473.
     */
    public float calcSecondExplosionRadius() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 80;
    }

    public float calcSecondExplosionPower() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 50000;
    }

    public float calcSecondFireChance() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 0.1f;
    }

    public float calcSecondDropChance() {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7909() != class_1802.field_8137) return 0f;
        return 0.3f;
    }
}
