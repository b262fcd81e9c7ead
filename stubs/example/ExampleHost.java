// The example host: does the part of Minecraft with Fabric Loader that this mod needs, on the stand-in.
// It loads the mod from fabric.mod.json, prints what the mod registered, then plays one round.
package example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_465;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ExampleHost {
    private static boolean loaded;

    /** Reads fabric.mod.json from the class path, loads the mod's language, and runs its "main" then "client" entrypoints. */
    public static synchronized void load() throws IOException, ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject mod = json("/fabric.mod.json");
        json("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry must be a plain class name string, and both the main and client arrays must
        // exist; Fabric Loader also accepts entries written as objects and mods with no client
        // entrypoint.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    private static JsonObject json(String path) throws IOException {
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A world with a stone floor three blocks thick, from -16 to 16 on x and z, its top at y = 0. */
    public static class_3218 world() {
        class_3218 world = new class_3218();
        for (int x = -16; x <= 16; x++) {
            for (int y = -2; y <= 0; y++) {
                for (int z = -16; z <= 16; z++) {
                    world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
                }
            }
        }
        return world;
    }

    /** A player's placing of a block at pos while looking in that direction. */
    public static class_2680 place(class_3218 world, class_2338 pos, class_2248 block, class_2350 look) {
        // Only the placement state is set here, with no item used up and no onPlaced step, both of
        // which the game's placing of a block item runs.
        class_2680 state = block.method_9605(new class_1750(look));
        world.method_8501(pos, state);
        return state;
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Items: " + class_7923.field_41178.entries.keySet());
        System.out.println("Blocks: " + class_7923.field_41175.entries.keySet());
        class_7923.field_41181.entries.forEach((id, type) -> System.out.println("Block entity type " + id + " for " + type.blocks()));
        System.out.println("Screen handler types: " + class_7923.field_41187.entries.keySet());
        class_7923.field_41187.entries.forEach((id, type) -> {
            if (class_3929.PROVIDERS.containsKey(type)) {
                System.out.println("Screen registered for " + id);
            }
        });
        System.out.println("Ingredients tab gets: " + ItemGroupEvents.entries(class_7706.field_41062));
        System.out.println("Redstone tab gets: " + ItemGroupEvents.entries(class_7706.field_40198));

        System.out.println("\n-- Place: a player at 0 1 -3 looking south places both barrels");
        class_3218 world = world();
        class_1657 player = new class_1657(new class_238(0, 1, -3, 1, 3, -2));
        world.entities.add(player);
        class_2338 woodenPos = new class_2338(0, 1, 0);
        class_2338 netheritePos = new class_2338(14, 1, 0);
        class_2248 wooden = class_7923.field_41175.get(class_2960.method_60655("explosive_barrels", "explosive_wooden_barrel"));
        class_2248 netherite = class_7923.field_41175.get(class_2960.method_60655("explosive_barrels", "explosive_netherite_barrel"));
        System.out.println(place(world, woodenPos, wooden, class_2350.SOUTH) + " at " + woodenPos + ": " + world.method_8321(woodenPos).getClass().getSimpleName());
        System.out.println(place(world, netheritePos, netherite, class_2350.SOUTH) + " at " + netheritePos + ": " + world.method_8321(netheritePos).getClass().getSimpleName());

        System.out.println("\n-- Open and load the wooden barrel");
        world.method_8320(woodenPos).onUse(world, woodenPos, player);
        var handler = player.currentScreenHandler;
        System.out.println("Opened " + player.currentScreenTitle.getString() + " with " + handler.field_7761.size() + " slots");
        player.inventory.method_5447(0, new class_1799(class_1802.field_8054, 40));
        player.inventory.method_5447(1, new class_1799(class_1802.field_8183, 20));
        player.inventory.method_5447(2, new class_1799(class_1802.STONE, 5));
        int playerSlots = handler.field_7761.size() - 9; // the hotbar comes last
        for (int hotbar : new int[]{0, 1, 1, 2}) {
            String before = player.inventory.method_5438(hotbar).toString();
            handler.method_7601(player, playerSlots + hotbar);
            System.out.println("Shift-click " + before + " into the barrel: the player keeps " + player.inventory.method_5438(hotbar));
        }
        for (int slot = 0; slot < 3; slot++) {
            System.out.println("Barrel slot " + slot + ": " + handler.field_7761.get(slot).method_7677());
        }
        handler.method_7601(player, 1);
        System.out.println("Shift-click barrel slot 1 back: barrel slot 1 holds " + handler.field_7761.get(1).method_7677()
                + ", the player's first slots " + player.inventory.method_5438(0) + " and " + player.inventory.method_5438(1));
        handler.method_7601(player, playerSlots);

        System.out.println("\n-- The wooden barrel's screen on the client");
        class_465<?> screen = class_3929.open(handler, player.inventory, player.currentScreenTitle);
        screen.init(427, 240);
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0f);
        context.drawn.forEach(System.out::println);

        System.out.println("\n-- Load the netherite barrel");
        world.method_8320(netheritePos).onUse(world, netheritePos, player);
        player.inventory.method_5447(3, new class_1799(class_1802.field_8137, 2));
        player.currentScreenHandler.method_7601(player, player.currentScreenHandler.field_7761.size() - 9 + 3);
        System.out.println("Netherite barrel slot: " + player.currentScreenHandler.field_7761.getFirst().method_7677());

        System.out.println("\n-- Redstone: a zombie stands beside the loaded wooden barrel, which is powered");
        class_1309 zombie = new class_1309(new class_238(2.2, 1, 0.2, 2.8, 2.95, 0.8), 20);
        world.entities.add(zombie);
        report(world, () -> world.power(woodenPos));
        System.out.println("Zombie health: " + zombie.getHealth() + " of 20; player health: " + player.getHealth());

        System.out.println("\n-- A wooden barrel next to the netherite barrel is set off");
        class_2338 nextPos = new class_2338(13, 1, 0);
        place(world, nextPos, wooden, class_2350.SOUTH);
        ((class_1263) world.method_8321(nextPos)).method_5447(1, new class_1799(class_1802.field_8054, 4));
        report(world, () -> world.power(nextPos));
    }

    /** Runs what sets the explosion off, then prints what it did to the world. */
    private static void report(class_3218 world, Runnable trigger) {
        Map<class_2338, class_2680> before = new HashMap<>(world.blocks);
        int entitiesBefore = world.entities.size();
        int effectsBefore = world.effects.size();
        trigger.run();
        Map<String, Integer> destroyed = new TreeMap<>();
        int fires = 0;
        for (var entry : before.entrySet()) {
            class_2680 now = world.method_8320(entry.getKey());
            if (!entry.getValue().method_26215() && now.method_26204() != entry.getValue().method_26204()) {
                destroyed.merge(entry.getValue().method_26204().toString(), 1, Integer::sum);
                fires += now.method_26204() == class_2246.field_10036 ? 1 : 0;
            }
        }
        System.out.println("Blocks destroyed: " + destroyed + "; fires lit: " + fires);
        Map<String, Integer> drops = new TreeMap<>();
        world.entities.subList(entitiesBefore, world.entities.size()).forEach(entity -> {
            if (entity instanceof class_1542 item) {
                drops.merge(item.stack.method_7909() + " stacks of " + item.stack.method_7947(), 1, Integer::sum);
            }
        });
        System.out.println("Drops: " + drops);
        System.out.println("Sounds and particles:");
        world.effects.subList(effectsBefore, world.effects.size()).forEach(effect -> System.out.println("  " + effect));
    }
}
