// Stand-in for Minecraft's BlockMirror: LEFT_RIGHT swaps north and south, FRONT_BACK swaps west and east.
package net.minecraft;

public enum class_2415 {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public class_2470 method_10345(class_2350 direction) {
        int axis = direction.ordinal() / 2; // 0: up/down, 1: north/south, 2: west/east
        return axis == ordinal() && axis > 0 ? class_2470.CLOCKWISE_180 : class_2470.NONE;
    }
}
