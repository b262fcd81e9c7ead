// Stand-in for Minecraft's Items: the vanilla items the mod names, and stone for the host's world.
package net.minecraft;

public class class_1802 {
    /**
     * These items are never put in the item registry, unlike Minecraft's.
     */
    public static final class_1792 field_8054 = new class_1792(settings("gunpowder"));
    public static final class_1792 field_8137 = new class_1792(settings("netherite_block"));
    public static final class_1792 field_8153 = new class_1792(settings("feather"));
    public static final class_1792 field_8183 = new class_1792(settings("blaze_powder"));
    public static final class_1792 field_8665 = new class_1792(settings("charcoal"));
    public static final class_1792 field_8713 = new class_1792(settings("coal"));
    public static final class_1792 STONE = new class_1747(class_2246.field_10340, settings("stone"));

    private static class_1792.class_1793 settings(String name) {
        return new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", name)));
    }
}
