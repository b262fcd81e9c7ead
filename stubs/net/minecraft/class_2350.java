// Stand-in for Minecraft's Direction; only NORTH keeps its intermediary name, the mod uses no other.
package net.minecraft;

public enum class_2350 {
    DOWN, UP, field_11043, SOUTH, WEST, EAST;

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }
}
