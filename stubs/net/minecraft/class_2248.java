// Stand-in for Minecraft's Block: its states, its item, and the game's defaults for what a block may override.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;
    class_1792 item;

    public class_2248(class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        for (class_2769<?> property : builder.properties) {
            values.put(property, property.values.getFirst());
        }
        field_10647 = new class_2689<>(new class_2680(this, values));
        defaultState = field_10647.method_11664();
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public boolean method_9533(class_1927 explosion) {
        return true;
    }

    public void method_9586(class_3218 world, class_2338 pos, class_1927 explosion) {
    }

    public float method_9520() {
        return settings.resistance;
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // The whole stack becomes one item entity at the block position, with none of the game's
        // drop game rule check or random offset.
        if (!stack.method_7960()) {
            world.entities.add(new class_1542(pos, stack));
        }
    }

    @Override
    public String toString() {
        return String.valueOf(settings.key);
    }
}
