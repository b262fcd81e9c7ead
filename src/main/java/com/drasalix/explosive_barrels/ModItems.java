/*
 * Registers two custom items and holds three shared tables: the set of charge items, the set of
 * modifier items, and a property record for each item. The items register while static fields are
 * initialized. initialize() then fills the tables, which the barrel menu's slot checks read. Until
 * initialize() runs, both sets are empty and every barrel slot rejects every stack. Calling
 * initialize() again is harmless, because the sets ignore duplicates and map puts overwrite
 * existing entries.
 */
package com.drasalix.explosive_barrels;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Optional;
import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    /**
     * Builds the item's registry key under the explosive_barrels namespace and hands the factory
     * settings that carry that key. It then registers the result and, if a group is given, appends
     * the item to that group's entries.
     */
    public static class_1792 register(String name, Function<class_1792.class_1793, class_1792> itemFactory, class_1792.class_1793 settings, Optional<class_5321<class_1761>> itemGroupRegistryKey) {
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("explosive_barrels", name));
        class_1792 item = itemFactory.apply(settings.method_63686(itemKey));
        class_2378.method_39197(class_7923.field_41178, itemKey, item);

        itemGroupRegistryKey.ifPresent(itemGroup -> ItemGroupEvents.modifyEntriesEvent(itemGroup).register(entries -> entries.method_45421(item)));

        return item;
    }

    /**
     * Plain HashSets and a HashMap, filled only in initialize().
     */
    public static final HashSet<class_1792> VALID_EXPLOSIVE_CHARGES = new HashSet<>();
    public static final HashSet<class_1792> VALID_EXPLOSION_MODIFIERS = new HashSet<>();
    public static final HashMap<class_1792, ExplosiveIngredientProperties> EXPLOSIVE_INGREDIENT_PROPERTIES = new HashMap<>();

    /**
     * Static fields initialize in textual order, so these items exist before initialize() can add
     * them to the tables.
     */
    public static final class_1792 FLASH_POWDER = register(
            "flash_powder",
            class_1792::new,
            new class_1792.class_1793(),
            Optional.of(class_7706.field_41062)
    );
    public static final class_1792 BLITZ_POWDER = register(
            "blitz_powder",
            class_1792::new,
            new class_1792.class_1793(),
            Optional.of(class_7706.field_41062)
    );

    public static void initialize() {
        VALID_EXPLOSIVE_CHARGES.add(class_1802.field_8054);
        VALID_EXPLOSIVE_CHARGES.add(FLASH_POWDER);
        VALID_EXPLOSIVE_CHARGES.add(BLITZ_POWDER);

        VALID_EXPLOSION_MODIFIERS.add(class_1802.field_8183);
        VALID_EXPLOSION_MODIFIERS.add(class_1802.field_8153);
        VALID_EXPLOSION_MODIFIERS.add(class_1802.field_8713);
        VALID_EXPLOSION_MODIFIERS.add(class_1802.field_8665);

        // Each charge gets nonzero values in its first four fields, and they rise from charge to
        // charge; the first field goes 1.5, 3.0, 6.0.
        EXPLOSIVE_INGREDIENT_PROPERTIES.put(class_1802.field_8054, new ExplosiveIngredientProperties(
                1.5f, 7.5f, 0.45f, 17.5f,
                1.0f, 1.0f, 0.0f, 0.3f, 0.0f));
        EXPLOSIVE_INGREDIENT_PROPERTIES.put(FLASH_POWDER, new ExplosiveIngredientProperties(
                3.0f, 15.0f, 0.85f, 48.0f,
                1.0f, 1.0f, 0.0f, 0.1f, 0.0f));
        EXPLOSIVE_INGREDIENT_PROPERTIES.put(BLITZ_POWDER, new ExplosiveIngredientProperties(
                6.0f, 30.0f, 1.6f, 256.0f,
                1.0f, 1.0f, 0.0f, 0.01f, 0.0f));

        // Modifier entries keep the first two fields at 0.
        EXPLOSIVE_INGREDIENT_PROPERTIES.put(class_1802.field_8183, new ExplosiveIngredientProperties(
                0.0f, 0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.05f, 0.0f, 0.0f));
        EXPLOSIVE_INGREDIENT_PROPERTIES.put(class_1802.field_8153, new ExplosiveIngredientProperties(
                0.0f, 0.0f, 0.0f, 0.0f,
                1.0f, 0.987f, 0.0f, 0.0f, 0.2f));
        EXPLOSIVE_INGREDIENT_PROPERTIES.put(class_1802.field_8713, new ExplosiveIngredientProperties(
                0.0f, 0.0f, 0.05f, 7.0f,
                1.02f, 1.02f, 0.005f, 0.0f, 0.0f));
        EXPLOSIVE_INGREDIENT_PROPERTIES.put(class_1802.field_8665, new ExplosiveIngredientProperties(
                0.0f, 0.0f, 0.05f, 7.0f,
                1.02f, 1.02f, 0.005f, 0.0f, 0.0f));
    }
}
