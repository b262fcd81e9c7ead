/*
 * Client-only entry point that binds each barrel screen handler type to the screen class built for
 * it when that handler is opened.
 */
package com.drasalix.explosive_barrels;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class ExplosiveBarrelsClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		class_3929.method_17542(ModScreenHandlers.EXPLOSIVE_WOODEN_BARREL, ExplosiveWoodenBarrelScreen::new);
		class_3929.method_17542(ModScreenHandlers.EXPLOSIVE_NETHERITE_BARREL, ExplosiveNetheriteBarrelScreen::new);
	}
}
