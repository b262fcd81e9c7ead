// Stand-in for Minecraft's BlockRotation: turns horizontal directions clockwise by a quarter per step.
package net.minecraft;

import java.util.List;

public enum class_2470 {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    private static final List<class_2350> CLOCKWISE = List.of(class_2350.field_11043, class_2350.EAST, class_2350.SOUTH, class_2350.WEST);

    public class_2350 method_10503(class_2350 direction) {
        int index = CLOCKWISE.indexOf(direction);
        return index < 0 ? direction : CLOCKWISE.get((index + ordinal()) % 4);
    }
}
