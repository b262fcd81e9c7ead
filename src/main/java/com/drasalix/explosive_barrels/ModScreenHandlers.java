/*
 * Registers two menu types under the explosive_barrels namespace. Each is built from its handler's
 * two-argument constructor, which supplies a fresh inventory. The empty initialize() exists only
 * so that calling it loads the class and runs these registrations.
 */
package com.drasalix.explosive_barrels;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

public class ModScreenHandlers {
    public static final class_3917<ExplosiveWoodenBarrelScreenHandler> EXPLOSIVE_WOODEN_BARREL = class_2378.method_10230(
            class_7923.field_41187,
            id("explosive_wooden_barrel"),
            new class_3917<>(ExplosiveWoodenBarrelScreenHandler::new, class_7699.method_45397()));
    public static final class_3917<ExplosiveNetheriteBarrelScreenHandler> EXPLOSIVE_NETHERITE_BARREL = class_2378.method_10230(
            class_7923.field_41187,
            id("explosive_netherite_barrel"),
            new class_3917<>(ExplosiveNetheriteBarrelScreenHandler::new, class_7699.method_45397()));

    /**
     * Prefixes a path with the explosive_barrels namespace.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("explosive_barrels", path);
    }

    public static void initialize() {
    }
}
