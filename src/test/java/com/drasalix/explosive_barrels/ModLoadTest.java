/*
 * Checks what loading the mod through ExampleHost registers: the items, blocks, block entity
 * types, screen handler types and screens of both barrels, their translated names and their
 * creative tab entries. A second test opens each barrel as a player, builds the screen registered
 * for its handler and compares the draw calls recorded by a class_332.
 */
package com.drasalix.explosive_barrels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import example.ExampleHost;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_465;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadTest {

    @BeforeAll
    static void load() throws Exception {
        ExampleHost.load();
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("explosive_barrels", path);
    }

    /**
     * A translation that comes back as its own key means no name was found.
     */
    private static void assertNamed(String key) {
        assertNotEquals(key, class_2561.method_43471(key).getString(), "no name for " + key);
    }

    @Test
    void loadingTheModRegistersPowdersBarrelsTheirTypesAndNames() {
        for (String item : List.of("flash_powder", "blitz_powder", "explosive_wooden_barrel", "explosive_netherite_barrel")) {
            assertTrue(class_7923.field_41178.entries.containsKey(id(item)), item);
            assertNamed("item.explosive_barrels." + item);
        }
        for (String barrel : List.of("explosive_wooden_barrel", "explosive_netherite_barrel")) {
            class_2248 block = class_7923.field_41175.get(id(barrel));
            // Each barrel's block entity type lists exactly its own block.
            assertEquals(Set.of(block), class_7923.field_41181.get(id(barrel)).blocks());
            // A screen provider must be registered for the screen handler type that has the
            // barrel's id.
            assertTrue(class_3929.PROVIDERS.containsKey(class_7923.field_41187.get(id(barrel))), barrel);
            assertNamed("block.explosive_barrels." + barrel);
        }
        // Tab field_41062 receives the two powders in this order, and field_40198 receives the two
        // barrels.
        assertEquals(List.of(ModItems.FLASH_POWDER, ModItems.BLITZ_POWDER), ItemGroupEvents.entries(class_7706.field_41062));
        assertEquals(List.of("explosive_barrels:explosive_wooden_barrel", "explosive_barrels:explosive_netherite_barrel"),
                ItemGroupEvents.entries(class_7706.field_40198).stream().map(Object::toString).toList());
    }

    @Test
    void openingABarrelShowsItsScreenWithTextureAndCentredTitle() {
        class_3218 world = ExampleHost.world();
        class_1657 player = new class_1657(new class_238(0, 1, -3, 1, 3, -2));
        List<List<String>> screens = List.of(
                List.of("explosive_wooden_barrel", "explosive_barrel", "Explosive Barrel"),
                List.of("explosive_netherite_barrel", "explosive_netherite_barrel", "Explosive Netherite Barrel"));
        for (List<String> screen : screens) {
            // The barrels go at x 0 and x 1 so both fit in one world.
            class_2338 pos = new class_2338(screens.indexOf(screen), 1, 0);
            ExampleHost.place(world, pos, class_7923.field_41175.get(id(screen.get(0))), class_2350.SOUTH).onUse(world, pos, player);
            class_465<?> opened = class_3929.open(player.currentScreenHandler, player.inventory, player.currentScreenTitle);
            // A 400 by 300 screen centres the 176 by 150 background at ((400 - 176) / 2, (300 -
            // 150) / 2) = (112, 75).
            opened.init(400, 300);
            class_332 context = new class_332();
            opened.method_25394(context, 0, 0, 0f);
            // Centring assumes 6 pixels per character in a panel 176 wide: "Explosive Barrel" has
            // 16 characters, so x = (176 - 96) / 2 = 40.
            int titleX = (176 - 6 * screen.get(2).length()) / 2;
            assertEquals(List.of("blur",
                    "texture explosive_barrels:textures/gui/container/" + screen.get(1) + ".png at 112,75, 176x150 of 256x256",
                    "text \"" + screen.get(2) + "\" at " + titleX + ",6, colour FF404040",
                    "text \"Inventory\" at 8,57, colour FF404040"), context.drawn);
        }
    }
}
