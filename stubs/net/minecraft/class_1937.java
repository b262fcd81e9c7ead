// Stand-in for Minecraft's World: blocks and block entities by position, entities, redstone and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<class_2338> powered = new HashSet<>();
    public final List<class_1297> entities = new ArrayList<>();
    /** The sounds played and particles spawned, in order. */
    public final List<String> effects = new ArrayList<>();

    /** The stand-in's worlds are the server's. */
    public boolean method_8608() {
        return false;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_24794(class_2338 pos) {
        return pos.y() >= -64 && pos.y() <= 319;
    }

    /**
     * Gives true even when nothing changes and at any height, where the game gives false for an
     * unchanged state or a position outside the build limits.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            class_2586 replaced = blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2237 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
            if (replaced != null) {
                old.method_26204().method_66388(old, (class_3218) this, pos, false);
                replaced.method_66473(pos, old);
            }
        }
        return true;
    }

    /** What a player's mining does: the block's onBreak, then air in its place. */
    public void breakBlock(class_2338 pos, class_1657 player) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9576(this, pos, state, player);
        method_8501(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Only positions passed to power count as powered, and they stay powered; the game works the
     * power out from the neighbouring redstone each time.
     */
    public boolean method_49803(class_2338 pos) {
        return powered.contains(pos);
    }

    /** A redstone signal arrives at pos: the block there and the one below it get a neighbour update. */
    public void power(class_2338 pos) {
        powered.add(pos);
        for (class_2338 updated : List.of(pos, pos.method_10074())) {
            class_2680 state = method_8320(updated);
            state.method_26204().method_9612(state, this, updated, method_8320(pos).method_26204(), null, false);
        }
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.method_5829().method_994(box)).toList();
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        effects.add(String.format("sound %s at %.1f %.1f %.1f, volume %.2f", sound.id(), x, y, z, volume));
    }
}
