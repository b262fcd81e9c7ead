/*
 * Checks the stats a barrel derives from its contents and what its explosions do in ExampleHost's
 * world. The tests cover redstone triggering, the game rule, empty barrels, the netherite barrel's
 * second blast, chain reactions, rays stopped by hard blocks, and how drop and fire chances shape
 * drops and fire. Most tests fill a barrel through woodenBarrel and power a position. They then
 * read world.effects, world.blocks and the item entities that drops collects. Two tests call
 * Explosion.explode directly instead of going through a barrel.
 */
package com.drasalix.explosive_barrels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.ExampleHost;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExplosionTest {
    private static final class_2338 POS = new class_2338(0, 1, 0);
    private final class_3218 world = ExampleHost.world();

    @BeforeAll
    static void load() throws Exception {
        ExampleHost.load();
    }

    /**
     * Puts the charge in slot 1, the slot these stats treat as the charge slot.
     */
    private ExplosiveWoodenBarrelBlockEntity woodenBarrel(class_2338 pos, class_1792 charge, int count) {
        ExampleHost.place(world, pos, ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        var barrel = (ExplosiveWoodenBarrelBlockEntity) world.method_8321(pos);
        barrel.method_5447(1, new class_1799(charge, count));
        return barrel;
    }

    private List<class_1542> drops() {
        return world.entities.stream().filter(entity -> entity instanceof class_1542).map(entity -> (class_1542) entity).toList();
    }

    @Test
    void statsAggregateChargesAndModifiers() {
        var barrel = woodenBarrel(POS, class_1802.field_8054, 16);
        // 16 gunpowder give a radius of 1.5 + 0.45 * 16 = 8.7.
        assertEquals(8.7f, barrel.calcExplosionRadius(), 1e-4);
        assertEquals(287.5f, barrel.calcExplosionPower(), 1e-3);
        assertEquals(0.3f, barrel.calcDropChance(), 1e-6);
        assertEquals(0f, barrel.calcFireChance());
        barrel.method_5447(0, new class_1799(class_1802.field_8713, 10));
        barrel.method_5447(2, new class_1799(class_1802.field_8153, 2));
        // Ten field_8713 in slot 0 multiply radius and power by 1.02^10, about 1.219.
        float coal = (float) Math.pow(1.02, 10);
        // (8.7 + 0.5) * 1.219 gives a radius of about 11.21; the added 0.5 comes in before the
        // factor.
        assertEquals((8.7f + 0.5f) * coal, barrel.calcExplosionRadius(), 1e-3);
        // The power is (287.5 + 70) * 1.219 * 0.987^2, about 424.5, so the 0.987 factor is applied
        // twice.
        assertEquals((287.5f + 70f) * coal * 0.987f * 0.987f, barrel.calcExplosionPower(), 1e-2);
        assertEquals(0.05f, barrel.calcFireChance(), 1e-6);
        assertEquals(0.7f, barrel.calcDropChance(), 1e-6);
    }

    @Test
    void redstoneSetsOffALoadedWoodenBarrelWithItsContentsStats() {
        woodenBarrel(POS, class_1802.field_8054, 4);
        // A mob with 20 health about two blocks along x from the barrel's centre, inside the 3.3
        // radius.
        class_1309 mob = new class_1309(new class_238(2.2, 1, 0.2, 2.8, 2.9, 0.8), 20);
        world.entities.add(mob);
        // Power goes to the neighbour from method_10084, not to the barrel's own position.
        world.power(POS.method_10084());
        assertTrue(world.method_8320(POS).method_26215());
        assertTrue(world.method_8320(new class_2338(0, 0, 0)).method_26215());
        assertTrue(mob.getHealth() < 20);
        // radius 1.5 + 0.45 * 4 = 3.3: volume 1 + 0.3 * radius, and no block beyond the radius is touched
        assertTrue(world.effects.getFirst().endsWith("at 0.5 1.5 0.5, volume 1.99"), world.effects.getFirst());
        // The centre of (5, 0, 0) is about 5.1 from 0.5, 1.5, 0.5, beyond the 3.3 radius.
        assertFalse(world.method_8320(new class_2338(5, 0, 0)).method_26215());
    }

    @Test
    void redstoneSetsNothingOffWithTheRuleOffOrWhenEmpty() {
        woodenBarrel(POS, class_1802.field_8054, 16);
        // The rule is switched back on before the second, empty barrel is powered, so that
        // barrel's silence comes from having no charge.
        world.method_64395().set(class_1928.field_58052, false);
        world.power(POS);
        world.method_64395().set(class_1928.field_58052, true);
        ExampleHost.place(world, new class_2338(5, 1, 0), ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        world.power(new class_2338(5, 1, 0));
        assertTrue(world.effects.isEmpty());
        assertFalse(world.method_8320(POS).method_26215());
    }

    @Test
    void redstoneSetsOffANetheriteBarrelTwice() {
        ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_NETHERITE_BARREL, class_2350.SOUTH);
        var barrel = (ExplosiveNetheriteBarrelBlockEntity) world.method_8321(POS);
        barrel.method_5447(0, new class_1799(class_1802.field_8137, 1));
        // One netherite block gives a first blast of radius 30 and a second of radius 80, each
        // with its own power and chances.
        assertEquals(List.of(30f, 1e8f, 0f, 0f, 80f, 50000f, 0.1f, 0.3f), List.of(barrel.calcExplosionRadius(), barrel.calcExplosionPower(),
                barrel.calcFireChance(), barrel.calcDropChance(), barrel.calcSecondExplosionRadius(), barrel.calcSecondExplosionPower(),
                barrel.calcSecondFireChance(), barrel.calcSecondDropChance()));
        // From the centre at height 1.5, the stone at y 20 and y 60 lies within 80, while the
        // stone at y 100, 98.5 away, does not.
        for (int y : new int[]{20, 60, 100}) {
            world.method_8501(new class_2338(0, y, 0), class_2246.field_10340.method_9564());
        }
        world.power(POS);
        // (16, -2, 16) is about 22.2 from the centre, inside the first radius.
        assertTrue(world.method_8320(new class_2338(16, -2, 16)).method_26215(), "radius 30 goes through the floor");
        assertTrue(world.method_8320(new class_2338(0, 20, 0)).method_26215());
        assertTrue(world.method_8320(new class_2338(0, 60, 0)).method_26215(), "radius 80 reaches 60 up");
        assertFalse(world.method_8320(new class_2338(0, 100, 0)).method_26215());
        // At least two sounds, one for each blast.
        assertTrue(world.effects.stream().filter(effect -> effect.startsWith("sound")).count() >= 2);
    }

    @Test
    void aBarrelDestroyedByAnotherBarrelsBlastExplodesInAChain() {
        // Two gunpowder give a radius of 1.5 + 0.9 = 2.4, enough to reach the neighbouring barrel,
        // whose 16 give a radius of 8.7.
        woodenBarrel(POS, class_1802.field_8054, 2);
        woodenBarrel(new class_2338(1, 1, 0), class_1802.field_8054, 16);
        world.power(POS);
        assertTrue(world.effects.stream().anyMatch(effect -> effect.startsWith("sound entity.generic.explode at 1.5 1.5 0.5")));
        // (6, 0, 0) is about 6.1 from the first centre but 5.1 from the second, so only the second
        // blast reaches it.
        assertTrue(world.method_8320(new class_2338(6, 0, 0)).method_26215(), "the second, larger barrel blew up the floor further off");
    }

    @Test
    void unbreakableBlocksStopRaysAndResistantBlocksShieldWhatIsBehind() {
        class_3218 empty = new class_3218();
        // A plain block built with method_9629(50f, 1200f), which the test treats as resistant.
        class_2248 resistant = new class_2248(class_4970.class_2251.method_9637().method_9629(50f, 1200f));
        empty.method_8501(new class_2338(2, 0, 0), class_2246.field_9987.method_9564());
        empty.method_8501(new class_2338(-2, 0, 0), resistant.method_9564());
        for (class_2338 stone : List.of(new class_2338(3, 0, 0), new class_2338(-3, 0, 0), new class_2338(0, 0, 3))) {
            empty.method_8501(stone, class_2246.field_10340.method_9564());
        }
        // Radius 4 from 0.5, 0.5, 0.5: the stone at (0, 0, 3) is in reach in the open, while the
        // stones at x 3 and x -3 sit behind the blocks at x 2 and x -2.
        Explosion.explode(empty, new class_243(0.5, 0.5, 0.5), 4f, 100f, 0f, 0f);
        assertEquals(class_2246.field_9987, empty.method_8320(new class_2338(2, 0, 0)).method_26204());
        assertFalse(empty.method_8320(new class_2338(3, 0, 0)).method_26215(), "behind bedrock");
        assertFalse(empty.method_8320(new class_2338(-3, 0, 0)).method_26215(), "behind the resistant block");
        assertTrue(empty.method_8320(new class_2338(0, 0, 3)).method_26215(), "in the open");
    }

    @Test
    void dropAndFireChancesDecideDropsInStacksOf16AndFire() {
        // With fire and drop chance both 1, every destroyed block should turn into drops, and fire
        // should appear exactly where an open cell sits on a method_26216 block.
        Explosion.explode(world, new class_243(0.5, 1.5, 0.5), 3f, 500f, 1f, 1f);
        long destroyed = world.blocks.values().stream().filter(state -> !state.method_26216()).count();
        // The number of cells that fail method_26216 after the blast equals the total count of
        // dropped items.
        assertEquals(destroyed, drops().stream().mapToInt(drop -> drop.stack.method_7947()).sum());
        assertTrue(drops().stream().allMatch(drop -> drop.stack.method_7947() <= 16) && drops().size() > 1);
        world.blocks.forEach((pos, state) -> {
            boolean onSolid = world.method_8320(pos.method_10074()).method_26216();
            if (!state.method_26216()) {
                assertEquals(onSolid, state.method_26204() == class_2246.field_10036, "fire at " + pos);
            }
        });

        // In a second world with zero chances, nothing drops and no fire appears, yet blocks are
        // still removed.
        class_3218 other = ExampleHost.world();
        Explosion.explode(other, new class_243(0.5, 1.5, 0.5), 3f, 500f, 0f, 0f);
        assertTrue(other.entities.isEmpty());
        assertTrue(other.blocks.values().stream().noneMatch(state -> state.method_26204() == class_2246.field_10036));
        assertTrue(other.blocks.values().stream().anyMatch(state -> state.method_26215()));
    }
}
