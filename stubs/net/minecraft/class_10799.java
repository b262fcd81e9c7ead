// Stand-in for Minecraft's RenderPipelines: the stand-in does not render, so a pipeline is its name.
package net.minecraft;

public class class_10799 {
    public static final String field_56883 = "gui_textured";
}
