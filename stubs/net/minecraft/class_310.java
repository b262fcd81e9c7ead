// Stand-in for Minecraft's MinecraftClient: only ExampleClientMixin's target; mixins are not applied.
package net.minecraft;

public class class_310 {}
