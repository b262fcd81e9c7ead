// Stand-in for Minecraft's BlockState: a block with a value for each of its properties.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return (T) values.get(property);
    }

    public class_2248 method_26204() {
        return block;
    }

    public class_2680 method_26186(class_2470 rotation) {
        return block.method_9598(this, rotation);
    }

    /** What a structure placed mirrored does to the state. */
    public class_2680 mirror(class_2415 mirror) {
        return block.method_9569(this, mirror);
    }

    /** What a player's right click on the block does. */
    public class_1269 onUse(class_1937 world, class_2338 pos, class_1657 player) {
        return block.method_55766(this, world, pos, player, new class_3965());
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.settings.hardness;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26216() {
        return block.settings.opaque;
    }

    public void method_55225(class_3218 world, class_2338 pos, class_1927 explosion, BiConsumer<class_1799, class_2338> stackMerger) {
        if (method_26215() || explosion.method_55111() == class_1927.class_4179.field_47331) {
            return;
        }
        // Exactly one of the block's own item drops, with no loot table and no chance from the
        // explosion's size as in the game.
        if (block.item != null && block.method_9533(explosion)) {
            stackMerger.accept(new class_1799(block.item, 1), pos);
        }
        world.method_8501(pos, class_2246.field_10124.method_9564());
        block.method_9586(world, pos, explosion);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
