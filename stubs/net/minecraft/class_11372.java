// Stand-in for Minecraft's WriteView: what a block entity saves, in a plain map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, Object> data = new HashMap<>();
}
