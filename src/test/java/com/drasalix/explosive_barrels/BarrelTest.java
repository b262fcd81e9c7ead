/*
 * Checks the barrel blocks through ExampleHost's world: which way a placed barrel faces and how
 * rotation and mirroring turn it, which handler and title using one opens, how shift-clicks and
 * hopper-side calls fill the slots, what a player's break leaves behind, and how saved contents
 * are read back. Each test places a barrel first. It then goes either through the player and the
 * opened handler or straight to the block entity's slot methods. JUnit makes a new instance for
 * each test method, so the world and player fields are set up again for each test.
 */
package com.drasalix.explosive_barrels;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import example.ExampleHost;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BarrelTest {
    private static final class_2338 POS = new class_2338(0, 1, 0);
    private final class_3218 world = ExampleHost.world();
    /**
     * The player's box spans x 0 to 1, y 1 to 3 and z -3 to -2, next to the barrel column at x 0,
     * z 0.
     */
    private final class_1657 player = new class_1657(new class_238(0, 1, -3, 1, 3, -2));

    @BeforeAll
    static void load() throws Exception {
        ExampleHost.load();
    }

    private class_1703 open(class_2338 pos) {
        // Goes through the block state's use path, so the returned handler is whatever that path
        // left open on the player.
        world.method_8320(pos).onUse(world, pos, player);
        return player.currentScreenHandler;
    }

    /** Shift-clicks a stack from the player's first hotbar slot, the handler's ninth slot from the end. */
    private class_1799 shiftClickIn(class_1703 handler, class_1792 item, int count) {
        player.inventory.method_5447(0, new class_1799(item, count));
        // A wooden barrel's handler has 3 + 36 = 39 slots, so index 30 is the player's first
        // hotbar slot; the netherite one has 37 slots, so index 28.
        handler.method_7601(player, handler.field_7761.size() - 9);
        // Returns what stays in the hotbar slot after the move, so its count is how much the
        // barrel refused.
        return player.inventory.method_5438(0);
    }

    @Test
    void placedBarrelFacesAwayFromTheLookAndTurnsWithRotateAndMirror() {
        class_2680 wooden = ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.EAST);
        assertEquals(class_2350.WEST, wooden.method_11654(ExplosiveWoodenBarrel.FACING));
        assertInstanceOf(ExplosiveWoodenBarrelBlockEntity.class, world.method_8321(POS));
        // WEST turned a quarter clockwise gives field_11043.
        assertEquals(class_2350.field_11043, wooden.method_26186(class_2470.CLOCKWISE_90).method_11654(ExplosiveWoodenBarrel.FACING));
        assertEquals(class_2350.EAST, wooden.mirror(class_2415.FRONT_BACK).method_11654(ExplosiveWoodenBarrel.FACING));
        assertEquals(class_2350.WEST, wooden.mirror(class_2415.LEFT_RIGHT).method_11654(ExplosiveWoodenBarrel.FACING));

        class_2680 netherite = ExampleHost.place(world, POS.method_10084(), ModBlocks.EXPLOSIVE_NETHERITE_BARREL, class_2350.DOWN);
        assertEquals(class_2350.UP, netherite.method_11654(ExplosiveNetheriteBarrel.FACING));
        // A vertical facing is unchanged by a half turn, so UP stays UP.
        assertEquals(class_2350.UP, netherite.method_26186(class_2470.CLOCKWISE_180).method_11654(ExplosiveNetheriteBarrel.FACING));
        assertInstanceOf(ExplosiveNetheriteBarrelBlockEntity.class, world.method_8321(POS.method_10084()));
    }

    @Test
    void usingABarrelOpensItsHandlerWithTitle() {
        ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        assertInstanceOf(ExplosiveWoodenBarrelScreenHandler.class, open(POS));
        // The barrel's three slots followed by the player's 36.
        assertEquals(3 + 36, player.currentScreenHandler.field_7761.size());
        assertEquals("Explosive Barrel", player.currentScreenTitle.getString());

        ExampleHost.place(world, POS.method_10084(), ModBlocks.EXPLOSIVE_NETHERITE_BARREL, class_2350.SOUTH);
        assertInstanceOf(ExplosiveNetheriteBarrelScreenHandler.class, open(POS.method_10084()));
        assertEquals(1 + 36, player.currentScreenHandler.field_7761.size());
        assertEquals("Explosive Netherite Barrel", player.currentScreenTitle.getString());
    }

    @Test
    void woodenBarrelLoadsBySlotRulesUpTo16AndGivesBack() {
        ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        class_1703 handler = open(POS);
        // Of 40 gunpowder, 16 fill the charge slot at index 1 and 24 stay in the hand.
        assertEquals(24, shiftClickIn(handler, class_1802.field_8054, 40).method_7947());
        assertEquals("16 minecraft:gunpowder", handler.field_7761.get(1).method_7677().toString());
        // The hotbar slot is overwritten with a fresh 40, so the 24 left over from the first call
        // are not counted again.
        assertEquals(40, shiftClickIn(handler, class_1802.field_8054, 40).method_7947(), "the charge slot is full");
        assertEquals(5, shiftClickIn(handler, class_1802.STONE, 5).method_7947(), "no slot takes stone");
        // Each call overwrites the hotbar slot: 20 feathers put 16 in slot 0, then a fresh 4 find
        // slot 0 full and go to slot 2.
        shiftClickIn(handler, class_1802.field_8153, 20);
        shiftClickIn(handler, class_1802.field_8153, 4);
        assertEquals("16 minecraft:feather", handler.field_7761.get(0).method_7677().toString());
        assertEquals("4 minecraft:feather", handler.field_7761.get(2).method_7677().toString());
        // Slot 0 refuses BLITZ_POWDER, and slot 1, already holding gunpowder, refuses field_8713.
        assertFalse(handler.field_7761.get(0).method_7680(new class_1799(ModItems.BLITZ_POWDER, 1)));
        assertFalse(handler.field_7761.get(1).method_7680(new class_1799(class_1802.field_8713, 1)));

        // Shift-clicking the charge slot sends its 16 gunpowder back to the player, where they
        // land in hotbar slot 8 rather than slot 0.
        handler.method_7601(player, 1);
        assertTrue(handler.field_7761.get(1).method_7677().method_7960());
        assertEquals("16 minecraft:gunpowder", player.inventory.method_5438(8).toString(), "back into the hotbar, from its end");
    }

    @Test
    void netheriteBarrelTakesOneNetheriteBlock() {
        ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_NETHERITE_BARREL, class_2350.SOUTH);
        class_1703 handler = open(POS);
        // Gunpowder has no place in the netherite barrel, so all 3 come back; of 2 field_8137,
        // only 1 is taken.
        assertEquals(3, shiftClickIn(handler, class_1802.field_8054, 3).method_7947());
        assertEquals(1, shiftClickIn(handler, class_1802.field_8137, 2).method_7947());
        assertEquals("1 minecraft:netherite_block", handler.field_7761.getFirst().method_7677().toString());
    }

    @Test
    void hoppersInsertWhatIsValidUpToTheLimitAndExtractNothing() {
        ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        var wooden = (ExplosiveWoodenBarrelBlockEntity) world.method_8321(POS);
        class_1799 gunpowder = new class_1799(class_1802.field_8054, 1);
        // All three slots are reachable from above, but each slot takes only its own items: slot 0
        // refuses gunpowder, slot 1 takes field_8713 and slot 2 does not.
        assertArrayEquals(new int[]{0, 1, 2}, wooden.method_5494(class_2350.UP));
        assertFalse(wooden.method_5492(0, gunpowder, class_2350.UP));
        assertTrue(wooden.method_5492(1, new class_1799(class_1802.field_8713, 1), class_2350.UP));
        assertFalse(wooden.method_5492(2, new class_1799(class_1802.field_8713, 1), class_2350.UP));
        // With 15 gunpowder in the charge slot, one more fits; a different charge does not, and
        // once the slot holds 16 nothing more fits.
        wooden.method_5447(1, new class_1799(class_1802.field_8054, 15));
        assertTrue(wooden.method_5492(1, gunpowder, class_2350.UP));
        assertFalse(wooden.method_5492(1, new class_1799(ModItems.FLASH_POWDER, 1), class_2350.UP), "another charge is there");
        wooden.method_5438(1).method_7933(1);
        assertFalse(wooden.method_5492(1, gunpowder, class_2350.UP), "16 is the limit");
        // Extraction from below is refused for both barrels.
        assertFalse(wooden.method_5493(1, gunpowder, class_2350.DOWN));

        ExampleHost.place(world, POS.method_10084(), ModBlocks.EXPLOSIVE_NETHERITE_BARREL, class_2350.SOUTH);
        var netherite = (ExplosiveNetheriteBarrelBlockEntity) world.method_8321(POS.method_10084());
        class_1799 block = new class_1799(class_1802.field_8137, 1);
        // The single netherite slot takes one field_8137 while empty and nothing once it holds
        // one.
        assertTrue(netherite.method_5492(0, block, class_2350.UP));
        netherite.method_5447(0, block);
        assertFalse(netherite.method_5492(0, block, class_2350.UP));
        assertFalse(netherite.method_5493(0, block, class_2350.DOWN));
    }

    @Test
    void aPlayerBreakingABarrelSetsNothingOffAndDropsItsContents() {
        ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        ((ExplosiveWoodenBarrelBlockEntity) world.method_8321(POS)).method_5447(1, new class_1799(class_1802.field_8054, 16));
        world.breakBlock(POS, player);
        assertTrue(world.effects.isEmpty());
        assertTrue(world.method_8320(POS).method_26215());
        // Exactly one item entity appears, and it holds the 16 gunpowder.
        assertEquals(List.of("16 minecraft:gunpowder"), world.entities.stream()
                .filter(entity -> entity instanceof class_1542).map(entity -> ((class_1542) entity).stack.toString()).toList());
    }

    @Test
    void contentsSurviveSaveAndLoadClampedToTheSlotLimits() {
        ExampleHost.place(world, POS, ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        ExampleHost.place(world, POS.method_10084(), ModBlocks.EXPLOSIVE_WOODEN_BARREL, class_2350.SOUTH);
        var saved = (ExplosiveWoodenBarrelBlockEntity) world.method_8321(POS);
        var loaded = (ExplosiveWoodenBarrelBlockEntity) world.method_8321(POS.method_10084());
        saved.method_5447(0, new class_1799(class_1802.field_8183, 7));
        saved.method_5447(1, new class_1799(class_1802.field_8054, 16));
        // Saves one barrel into a plain map and reads that same map into a second barrel at
        // another position.
        class_11372 view = new class_11372();
        saved.write(view);
        loaded.read(new class_11368(view.data));
        assertEquals("7 minecraft:blaze_powder", loaded.method_5438(0).toString());
        assertEquals("16 minecraft:gunpowder", loaded.method_5438(1).toString());

        // A saved count above the limit is cut on read: 40 gunpowder in slot 1 come back as 16.
        loaded.read(new class_11368(Map.of("Items", Map.of(1, new class_1799(class_1802.field_8054, 40)))));
        assertEquals("16 minecraft:gunpowder", loaded.method_5438(1).toString());

        ExampleHost.place(world, POS.method_10084().method_10084(), ModBlocks.EXPLOSIVE_NETHERITE_BARREL, class_2350.SOUTH);
        var netherite = (ExplosiveNetheriteBarrelBlockEntity) world.method_8321(POS.method_10084().method_10084());
        // The netherite barrel cuts 3 saved field_8137 to 1 and still has a single slot.
        netherite.read(new class_11368(Map.of("Items", Map.of(0, new class_1799(class_1802.field_8137, 3)))));
        assertEquals("1 minecraft:netherite_block", netherite.method_5438(0).toString());
        assertEquals(1, netherite.method_5439());
    }
}
