package com.drasalix.explosive_barrels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_1928;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4770;
import net.minecraft.class_9381;

import org.jetbrains.annotations.Nullable;

public class Explosion {

	// ------- Opinionated explosion with resistance ledger, fire, item drops, and
	// particles -------

	public static void explode(class_3218 world, class_243 src, float radius, float powerAtCenter, float fireChance,
			float dropChance) {
		// Below a radius of 1 or a center power of 0.2 or less, nothing happens: no damage,
		// blocks, fire, sound or particles.
		if (radius < 1f)
			return;
		if (powerAtCenter <= 0.2)
			return;
		fireChance = Math.clamp(fireChance, 0f, 1f);
		dropChance = Math.clamp(dropChance, 0f, 1f);

		// One seeded generator drives the ray shuffle, drop rolls, fire rolls and sound pitch for
		// this blast.
		final Random rng = new Random(ThreadLocalRandom.current().nextLong());

		// --- Build the spherical shell once (1-block thick) ---
		final List<class_243> shell = generateShell(src, radius);
		// Shuffle: ray order should not bias outcomes
		Collections.shuffle(shell, rng);

		// --- Trackers ---
		Set<class_2338> toDestroy = new HashSet<>(Math.max(64, shell.size())); // blocks that will actually break
		// Shared by all rays, so several weak rays can together wear down one strong block.
		Map<class_2338, Float> resistLedger = new HashMap<>(); // per-block accumulated resistance "used"

		// Minecraft explosion object (for loot + damage source)
		var explosion = new BasicExplosion(world, src, radius, class_1927.class_4179.field_18687);

		// Prefetch nearby entities once to avoid per-ray AABB queries
		var bb = new class_238(src.field_1352 - radius, src.field_1351 - radius, src.field_1350 - radius,
				src.field_1352 + radius, src.field_1351 + radius, src.field_1350 + radius);
		// Fetched once for the cube of radius on each side; the ray loop only tests entities from
		// this list.
		List<class_1309> targets = world.method_18467(class_1309.class, bb);

		// Accumulate total damage across all rays per entity
		Map<class_1309, Float> damageLedger = new HashMap<>();

		// Distribute power across rays so total is scale-invariant
		float powerPerRay = powerAtCenter / shell.size();

		// --- Cast rays to every voxel on the surface ---
		for (class_243 dst : shell) {
			// For example, a radius of 1 gives an 18-cell shell, so a center power of 36 leaves
			// each ray 2. The shell is never empty once radius is at least 1.
			castExplosionRay(world, src, dst, powerPerRay, // total energy for this ray
					toDestroy, resistLedger, // block planning
					explosion, targets, damageLedger); // entity damage accumulation
		}

		// --- Apply accumulated entity damage once per entity ---
		if (!damageLedger.isEmpty()) {
			// Each entity takes one summed hit instead of one small hit per ray.
			for (var entry : damageLedger.entrySet()) {
				class_1309 entity = entry.getKey();
				float totalDamage = entry.getValue();
				if (entity.method_5805() && totalDamage > 0f) {
					entity.method_64397(world, explosion.getDamageSource(), totalDamage);
				}
			}
		}

		// With no block planned, fire and the sound and particle effects are skipped as well.
		if (toDestroy.isEmpty())
			return;

		// --- Destroy blocks with loot/decay handling ---
		destroyBlocks(world, toDestroy, explosion, rng, dropChance);

		// --- Fire on top surfaces (sparse chance) ---
		if (fireChance > 0f) {
			// Runs after destroyBlocks, so the cleared positions are what get tested for fire.
			createFire(world, toDestroy, rng, fireChance);
		}

		// --- Particles & Sound ---
		playFx(world, src, radius, rng);
	}

	// ------------------ Shell geometry ------------------

	/** Build a ~1-block-thick spherical shell (between r-0.5 and r+0.5). */
	public static List<class_243> generateShell(class_243 src, float r) {
		if (r <= 0f)
			return Collections.emptyList();

		// The shell is centered on src's block center, not on src itself.
		final double cx = Math.floor(src.field_1352) + 0.5D;
		final double cy = Math.floor(src.field_1351) + 0.5D;
		final double cz = Math.floor(src.field_1350) + 0.5D;

		// Half-open band [Ri, Ro). For r=2 it keeps cells whose center lies at squared distance
		// 2.25 up to, but not including, 6.25.
		final double Ro = r + 0.5D;
		final double Ri = Math.max(0.0D, r - 0.5D);
		final double Ro2 = Ro * Ro;
		final double Ri2 = Ri * Ri;

		// The bounding box is wide enough to hold every cell whose center can fall inside Ro.
		final int minX = (int) Math.floor(cx - Ro), maxX = (int) Math.floor(cx + Ro);
		final int minY = (int) Math.floor(cy - Ro), maxY = (int) Math.floor(cy + Ro);
		final int minZ = (int) Math.floor(cz - Ro), maxZ = (int) Math.floor(cz + Ro);

		// Precompute center-relative squares per axis
		final int nx = maxX - minX + 1, ny = maxY - minY + 1, nz = maxZ - minZ + 1;

		final double[] dx2 = new double[nx];
		for (int xi = 0; xi < nx; xi++) {
			double dx = (minX + xi + 0.5D) - cx;
			dx2[xi] = dx * dx;
		}
		final double[] dy2 = new double[ny];
		for (int yi = 0; yi < ny; yi++) {
			double dy = (minY + yi + 0.5D) - cy;
			dy2[yi] = dy * dy;
		}
		final double[] dz2 = new double[nz];
		for (int zi = 0; zi < nz; zi++) {
			double dz = (minZ + zi + 0.5D) - cz;
			dz2[zi] = dz * dz;
		}

		// Rough estimate: surface area of a sphere
		int capacity = Math.max(64, (int) (4.0D * Math.PI * r * r));
		List<class_243> shell = new ArrayList<>(capacity);

		for (int xi = 0; xi < nx; xi++) {
			double x2 = dx2[xi];
			// Early exits skip whole rows whose partial sum already reaches past Ro.
			if (x2 > Ro2)
				continue;
			for (int yi = 0; yi < ny; yi++) {
				double xy2 = x2 + dy2[yi];
				if (xy2 > Ro2)
					continue;
				for (int zi = 0; zi < nz; zi++) {
					double d2 = xy2 + dz2[zi];
					if (d2 < Ri2 || d2 >= Ro2)
						continue;
					// Each cell is stored by its minimum corner; castExplosionRay moves it back to
					// the center.
					shell.add(new class_243(minX + xi, minY + yi, minZ + zi));
				}
			}
		}
		return shell;
	}

	// ------------------ Ray caster ------------------

	/**
	 * Cast a ray from src to dst, distributing damage along the way. Enforces
	 * per-block cumulative blast resistance budget via resistLedger (shared across rays).
	 */
	private static void castExplosionRay(class_3218 world, class_243 src, class_243 dst, float energy,
			Set<class_2338> toDestroy, Map<class_2338, Float> resistLedger, BasicExplosion explosion,
			List<class_1309> targets, Map<class_1309, Float> damageLedger) {

		if (energy <= 0f)
			return;

		// Snap the target to its block center and recompute direction there.
		class_243 target = new class_243(Math.floor(dst.field_1352) + 0.5, Math.floor(dst.field_1351) + 0.5,
				Math.floor(dst.field_1350) + 0.5);

		// The direction is left unnormalized, so t runs from 0 at src to 1 at the target center.
		class_243 delta = target.method_1020(src);
		double dx = delta.field_1352, dy = delta.field_1351, dz = delta.field_1350;
		double len2 = dx * dx + dy * dy + dz * dz;
		// A target that coincides with src gives no direction, so this ray does nothing.
		if (len2 < 1e-12)
			return; // center block or degenerate
		final double tEnd = 1.0; // we've snapped to the target; t is in [0,1]

		// small clamp to avoid t overshooting the end due to FP jitter
		final double EPS = 1e-10;

		int x = (int) Math.floor(src.field_1352);
		int y = (int) Math.floor(src.field_1351);
		int z = (int) Math.floor(src.field_1350);
		int endX = (int) Math.floor(target.field_1352);
		int endY = (int) Math.floor(target.field_1351);
		int endZ = (int) Math.floor(target.field_1350);

		int stepX = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
		int stepY = dy > 0 ? 1 : (dy < 0 ? -1 : 0);
		int stepZ = dz > 0 ? 1 : (dz < 0 ? -1 : 0);

		double tMaxX = Double.POSITIVE_INFINITY;
		double tMaxY = Double.POSITIVE_INFINITY;
		double tMaxZ = Double.POSITIVE_INFINITY;

		double tDeltaX = Double.POSITIVE_INFINITY;
		double tDeltaY = Double.POSITIVE_INFINITY;
		double tDeltaZ = Double.POSITIVE_INFINITY;

		if (stepX != 0) {
			double nextBoundaryX = x + (stepX > 0 ? 1.0 : 0.0);
			// This is the t of the first grid plane crossed on this axis. A negative value means
			// src lies on the plane, so it is clamped to 0.
			tMaxX = (nextBoundaryX - src.field_1352) / dx;
			if (tMaxX < 0)
				tMaxX = 0; // in case src is on the boundary
			// t grows by 1/|dx| per cell. With dx=4, an x boundary comes every 0.25.
			tDeltaX = 1.0 / Math.abs(dx);
		}
		if (stepY != 0) {
			double nextBoundaryY = y + (stepY > 0 ? 1.0 : 0.0);
			tMaxY = (nextBoundaryY - src.field_1351) / dy;
			if (tMaxY < 0)
				tMaxY = 0;
			tDeltaY = 1.0 / Math.abs(dy);
		}
		if (stepZ != 0) {
			double nextBoundaryZ = z + (stepZ > 0 ? 1.0 : 0.0);
			tMaxZ = (nextBoundaryZ - src.field_1350) / dz;
			if (tMaxZ < 0)
				tMaxZ = 0;
			tDeltaZ = 1.0 / Math.abs(dz);
		}

		float power = energy;
		double t = 0.0;

		// --- Tunings ---
		final double COST_PER_RESIST = 1.00D; // 1 power : 1 blast resistance

		// Track entities already damaged by this ray
		Set<class_1309> hitEntities = new HashSet<>();

		// The ray ends when its power runs out, it passes the target, or it leaves the world.
		while (power > 0f && t <= tEnd + EPS) {
			// --- Block damage (cumulative by blast resistance) ---
			class_2338 pos = new class_2338(x, y, z);

			if (!world.method_24794(pos)) {
				// moved beyond world bounds, stop ray
				break;
			}

			class_2680 state = world.method_8320(pos);

			if (!state.method_26215()) {
				// indestructible?
				float hardness = state.method_26214(world, pos); // -1 => unbreakable
				// An unbreakable block ends the whole ray, so cells and entities behind it are
				// untouched by this ray.
				if (hardness == -1f)
					return;

				float resistanceF = state.method_26204().method_9520(); // original resistance
				float usedF = resistLedger.getOrDefault(pos, 0f); // cumulative "used" resistance

				// The budget left on this block after earlier rays has been subtracted.
				double remainingResist = Math.max(0D, (double) resistanceF - (double) usedF);
				double appliedCost = 0D;

				if (remainingResist > 0D) {
					double maxCost = remainingResist * COST_PER_RESIST;
					appliedCost = Math.min(maxCost, power);
					power -= (float) appliedCost;

					double newTotalUsedD = Math.min(resistanceF, usedF + (appliedCost / COST_PER_RESIST));
					float newTotalUsedF = (float) newTotalUsedD;

					// When usedF is large, float rounding can swallow a tiny cost. Bumping by one
					// ulp keeps the ledger strictly growing.
					if (newTotalUsedF <= usedF && appliedCost > 0D) newTotalUsedF = Math.min(resistanceF, Math.nextUp(usedF));
					resistLedger.put(pos.method_10062(), newTotalUsedF);
				}

				// Queue the block for destruction if we damaged it or its resistance is used up.
				if (remainingResist <= 0D || appliedCost > 0D) toDestroy.add(pos.method_10062());

				if (appliedCost > 0D) {
					// Small constant energy tax for displacement.
					final float FUEL_PER_BLOCK = 0.10f;
					// This charge applies only when the ray actually paid resistance here. It
					// never drives power below 0.
					power = (power > FUEL_PER_BLOCK) ? (power - FUEL_PER_BLOCK) : 0f;
				}

				if (power <= 0f) {
					return; // ray died here (block absorbed energy if remainingResist > 0)
				}
			}

			// --- Apply damage to entities in this cell (no attenuation) ---
			if (power > 0f && !targets.isEmpty()) {
				class_238 cellBox = new class_238(x, y, z, x + 1, y + 1, z + 1);
				for (class_1309 e : targets) {
					if (!e.method_5805() || !e.method_5829().method_994(cellBox))
						continue;
					// An entity spanning several cells is hit at most once per ray.
					if (!hitEntities.add(e))
						continue; // already damaged this entity this ray

					if (power <= 0f)
						continue;

					// Accumulate damage for this entity
					damageLedger.merge(e, power, Float::sum);

					// Constant tax per entity intersection (displacement/impulse loss)
					final float SHOCK_TAX = 10;
					// Any ray with 10 power or less left stops at the first entity it damages.
					power -= SHOCK_TAX;

					if (power <= 0f)
						break;
				}
				if (power <= 0f)
					return;
			}

			// Advance to the next voxel boundary
			// Stop after we've processed the end voxel
			if (x == endX && y == endY && z == endZ)
				break;

			// pick the nearest voxel boundary
			double nextT = Math.min(tMaxX, Math.min(tMaxY, tMaxZ));

			// A boundary past the target means the end cell has already been handled.
			if (nextT > tEnd + EPS)
				break;

			final double TIE_EPS = 1e-12;
			// Near-equal crossings step several axes at once. This way a diagonal ray goes corner
			// to corner without visiting a side neighbor.
			boolean sx = tMaxX <= nextT + TIE_EPS;
			boolean sy = tMaxY <= nextT + TIE_EPS;
			boolean sz = tMaxZ <= nextT + TIE_EPS;

			if (sx) {
				x += stepX;
				t = tMaxX;
				tMaxX += tDeltaX;
			}
			if (sy) {
				y += stepY;
				t = tMaxY;
				tMaxY += tDeltaY;
			}
			if (sz) {
				z += stepZ;
				t = tMaxZ;
				tMaxZ += tDeltaZ;
			}

			// If we ended exactly on the last voxel after stepping, break
			if (x == endX && y == endY && z == endZ)
				break;
		}
	}

	// ------------------ Block destruction & loot ------------------

	private static void destroyBlocks(class_3218 world, Collection<class_2338> positions, BasicExplosion explosion, Random rng, float dropChance) {
		List<DroppedItem> drops = new ArrayList<>();

		// Randomized order so drop positions don't bias
		List<class_2338> order = new ArrayList<>(positions);
		// Blocks are processed in shuffled order, so the order in which drops are collected and
		// merged varies.
		Collections.shuffle(order, rng);

		for (class_2338 pos : order) {
			class_2680 state = world.method_8320(pos);

			state.method_55225(world, pos, explosion, (stack, dropPos) -> {
				// Each stack is rolled on its own. Rejected stacks are discarded, not spawned.
				if (dropChance <= 0f) return;
				if (dropChance < 1f && rng.nextFloat() > dropChance) return;
				addDroppedItem(drops, stack, dropPos);
			});
		}
			
		// All drops spawn only after every block has been processed.
		for (var d : drops) {
			class_2248.method_9577(world, d.pos, d.item);
		}
	}

	private static void createFire(class_3218 world, Collection<class_2338> positions, Random rng, float fireChance) {
		for (class_2338 pos : positions) {
			if (rng.nextFloat() < fireChance) {
				// Fire needs this cell to pass the same state check the ray loop uses to skip
				// cells, and the cell below (method_10074) to pass method_26216.
				if (world.method_8320(pos).method_26215() && world.method_8320(pos.method_10074()).method_26216()) {
					world.method_8501(pos, class_4770.method_24416(world, pos));
				}
			}
		}
	}

	// ------------------ FX ------------------

	private static void playFx(class_3218 world, class_243 src, float radius, Random rng) {
		double x = src.field_1352, y = src.field_1351, z = src.field_1350;

		// Loud, TNT-ish blast
		world.method_60511(null, x, y, z, class_3417.field_15152, class_3419.field_15245,
				Math.min(4.0f, 1.0f + radius * 0.3f), 0.7f + rng.nextFloat() * 0.6f);

		// Core huge flash (vanilla bigger explosion emitter) + layered puffs
		world.method_65096(class_2398.field_11221, x, y, z, 1, 0, 0, 0, 0);

		// For example, a radius of 3 gives 18 puffs, and the count is never below 8.
		int puffs = Math.max(8, (int) (radius * radius * 2.0));
		double spread = Math.max(0.5, radius * 0.6);

		world.method_65096(class_9381.method_58255(class_2398.field_17909, 0.8f, 0.8f, 1f), x, y, z, 10, spread, spread, spread, 0.01);
		world.method_65096(class_2398.field_11236, x, y, z, puffs, spread, spread * 0.6, spread, 0.04);
		world.method_65096(class_2398.field_11237, x, y, z, Math.max(6, (int) (radius * 3.0f)), spread, spread * 0.4, spread, 0.02);
	}

	
	// ------------------ Dropped items ------------------

	private static void addDroppedItem(List<DroppedItem> out, class_1799 stack, class_2338 pos) {
		// Merge with any equivalent pending drop; try to keep stacks sane (16 cap)
		for (var d : out) {
			// Any pending drop may absorb part of the stack, whatever its position. Merged items
			// spawn at that earlier drop's position.
			d.merge(stack);
			if (stack.method_7960())
				return;
		}
		// Only a remainder that is not empty after all the merges becomes a new drop, at its own
		// position.
		out.add(new DroppedItem(pos, stack));
	}

	private static final class DroppedItem {
		final class_2338 pos;
		class_1799 item;

		DroppedItem(class_2338 pos, class_1799 item) {
			this.pos = pos;
			this.item = item;
		}

		void merge(class_1799 other) {
			if (class_1542.method_24017(this.item, other)) {
				this.item = class_1542.method_24018(this.item, other, 16);
			}
		}
	}
	
	/**
	 * Built with the blast radius in the power slot, as explode passes radius here.
	 */
	private static final class BasicExplosion implements class_1927 {
		private final class_3218 world;
		private final class_243 pos;
		private final float power;
		private final class_1927.class_4179 type;
		private final class_1282 damageSource;

		BasicExplosion(class_3218 world, class_243 pos, float power, class_1927.class_4179 type) {
			this.world = world;
			this.pos = pos;
			this.power = power;
			this.type = type;
			// Assigned last, because the source is built from this object after its other fields
			// are set.
			this.damageSource = world.method_48963().method_48807(this);
		}

		class_1282 getDamageSource() {
			return damageSource;
		}

		@Override
		public float method_55107() {
			return this.power;
		}

		@Override
		public class_243 method_55109() {
			return this.pos;
		}

		@Override
		public class_3218 method_64504() {
			return this.world;
		}

		@Override
		public class_1927.class_4179 method_55111() {
			return this.type;
		}

		@Override
		public boolean method_60274() {
			// Returns true for every type except field_47331. That type defers to game rule
			// field_19388.
			return type != class_1927.class_4179.field_47331 || world.method_64395().method_8355(class_1928.field_19388);
		}

		@Override
		public boolean method_61722() {
			return this.type.method_61723();
		}
		
		@Override
		public @Nullable class_1297 method_46406() {
			return null;
		}
		
		@Override
	    public @Nullable class_1309 method_8347() {
	        return null;
	    }
	}
}
