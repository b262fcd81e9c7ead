/*
 * An empty mixin on MinecraftServer that adds no members or injections, so it changes nothing.
 */
package com.drasalix.explosive_barrels.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(MinecraftServer.class)
public class ExampleMixin {
}
