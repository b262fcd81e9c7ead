/*
 * Immutable carrier of nine float tuning values for radius, power, fire chance and drop chance; no
 * logic.
 */
package com.drasalix.explosive_barrels;

public record ExplosiveIngredientProperties(
		float baseRadius,
		float basePower,
		float addRadius,
		float addPower,
		float factorRadius,
		float factorPower,
		float addFireChance,
		float baseDropChance,
		float addDropChance) {}
