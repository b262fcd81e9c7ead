/*
 * Builds the mod's two barrel blocks and registers each, with a block item of the same name, under
 * the explosive_barrels namespace, the items going to the class_7706.field_40198 creative tab. The
 * static fields do the registering as the class loads, wooden barrel first; initialize has no
 * body, so calling it only loads the class and so runs both.
 */
package com.drasalix.explosive_barrels;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {

    public static class_2248 register(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings) {
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("explosive_barrels", name));
        // The key goes into the settings before the factory runs, so the block is built knowing
        // its key, and the same key then files it in the block registry.
        class_2248 block = blockFactory.apply(settings.method_63500(blockKey));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        ModItems.register(name, itemSettings -> new class_1747(block, itemSettings), new class_1792.class_1793(), Optional.of(class_7706.field_40198));

        return block;
    }

    public static final class_2248 EXPLOSIVE_WOODEN_BARREL = register(
            "explosive_wooden_barrel",
            ExplosiveWoodenBarrel::new,
            class_4970.class_2251.method_9637().method_9632(2.5f)
    );
    public static final class_2248 EXPLOSIVE_NETHERITE_BARREL = register(
            "explosive_netherite_barrel",
            ExplosiveNetheriteBarrel::new,
            class_4970.class_2251.method_9637().method_9629(50.0f, 1200.0f)
    );

    public static void initialize() {
    }
}
