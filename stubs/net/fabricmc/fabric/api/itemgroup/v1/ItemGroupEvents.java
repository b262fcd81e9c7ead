// Stand-in for Fabric API's ItemGroupEvents: callbacks that add items to a creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
        return EVENTS.computeIfAbsent(group, key -> new Event<>());
    }

    /** What the game does to fill a tab: runs its callbacks and gives the items they add. */
    public static List<class_1792> entries(class_5321<class_1761> group) {
        List<class_1792> items = new ArrayList<>();
        modifyEntriesEvent(group).callbacks.forEach(callback -> callback.modifyEntries(items::add));
        return items;
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(class_1761.class_7704 entries);
    }
}
