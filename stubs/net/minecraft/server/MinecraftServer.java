// Stand-in for Minecraft's MinecraftServer: only ExampleMixin's target; mixins are not applied.
package net.minecraft.server;

public class MinecraftServer {}
