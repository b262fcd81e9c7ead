/*
 * Registers two block-entity types under the explosive_barrels namespace, each binding a block
 * entity constructor to one block. Registration runs while the class's static fields are
 * initialized.
 */
package com.drasalix.explosive_barrels;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    public static final class_2591<ExplosiveWoodenBarrelBlockEntity> EXPLOSIVE_WOODEN_BARREL_BLOCK_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655("explosive_barrels", "explosive_wooden_barrel"),
                    FabricBlockEntityTypeBuilder.create(ExplosiveWoodenBarrelBlockEntity::new, ModBlocks.EXPLOSIVE_WOODEN_BARREL).build()
            );
    public static final class_2591<ExplosiveNetheriteBarrelBlockEntity> EXPLOSIVE_NETHERITE_BARREL_BLOCK_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655("explosive_barrels", "explosive_netherite_barrel"),
                    FabricBlockEntityTypeBuilder.create(ExplosiveNetheriteBarrelBlockEntity::new, ModBlocks.EXPLOSIVE_NETHERITE_BARREL).build()
            );

    /**
     * The body is empty on purpose. Calling it loads the class, which runs the static
     * registrations above.
     */
    public static void initialize() {
    }
}
