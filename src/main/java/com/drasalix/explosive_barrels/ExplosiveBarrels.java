/*
 * Entry point for the common side: logs start and finish around initializing items, blocks, block
 * entities and screen handlers, in that fixed order.
 */
package com.drasalix.explosive_barrels;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExplosiveBarrels implements ModInitializer {
	public static final String MOD_ID = "explosive_barrels";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing..");
		ModItems.initialize();
		ModBlocks.initialize();
		ModBlockEntities.initialize();
		ModScreenHandlers.initialize();
		LOGGER.info("Initialized!");
	}
}
