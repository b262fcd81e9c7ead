// Stand-in for Minecraft's ReadView: a saved map, read back.
package net.minecraft;

import java.util.Map;

public class class_11368 {
    public final Map<String, Object> data;

    public class_11368(Map<String, Object> data) {
        this.data = data;
    }
}
