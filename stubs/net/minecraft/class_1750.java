// Stand-in for Minecraft's ItemPlacementContext: where the placing player looks.
package net.minecraft;

public record class_1750(class_2350 lookDirection) {
    public class_2350 method_7715() {
        return lookDirection;
    }
}
