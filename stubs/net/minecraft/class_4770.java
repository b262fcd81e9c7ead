// Stand-in for Minecraft's AbstractFireBlock.
package net.minecraft;

/**
 * Ignores world and pos and returns one fixed default state, unlike Minecraft, which picks it by
 * position.
 */
public class class_4770 {
    public static class_2680 method_24416(class_1937 world, class_2338 pos) {
        return class_2246.field_10036.method_9564();
    }
}
