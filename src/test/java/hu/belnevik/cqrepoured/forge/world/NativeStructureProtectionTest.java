/* Predicted vanilla starts guard their volume from cqrepoured starts. */
package hu.belnevik.cqrepoured.forge.world;

import static hu.belnevik.cqrepoured.forge.world.NativeStructureProtection.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.TestGame;
import java.util.stream.IntStream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;
import net.minecraft.world.level.levelgen.structure.*;
import org.junit.jupiter.api.Test;

/**
 * Tests work with the trial chambers structure on the test level's own generator, seed and random
 * state, so predicted starts match what generation would place.
 */
class NativeStructureProtectionTest {
	final ServerLevel W = TestGame.level();
	final ServerChunkCache K = W.getChunkSource();
	final ChunkGenerator G = K.getGenerator();
	final ChunkGeneratorStructureState S = K.getGeneratorState();
	/**
	 * A climate sampler with caches enabled is built once and passed to every `generate` and
	 * `conflicts` call.
	 */
	final net.minecraft.world.level.biome.Climate.Sampler C = S.randomState().createClimateSampler(SamplerContext.builder().enableCaches().build());

	static final String TC = "trial_chambers";
	final Registry<Structure> R = W.registryAccess().lookupOrThrow(Registries.STRUCTURE);
	final Structure T = R.getValue(Identifier.parse(TC));

	/**
	 * Calls `generate` on the trial chambers structure, passing the holder registered under `h`,
	 * at chunk `p` with no references. The trial chambers' biome set serves as the biome filter.
	 */
	StructureStart gen(String h, ChunkPos p) {
		return T.generate(R.get(Identifier.parse(h)).orElseThrow(), W.dimension(), W.registryAccess(), G, G.getBiomeSource(), C,
				S.randomState(), W.getStructureTemplateManager(), S.getLevelSeed(), p, 0, W, T.biomes()::contains);
	}

	boolean conflicts(BoundingBox b) {
		return NativeStructureProtection.conflicts(b, S, W.dimension(), W.registryAccess(),
				G, G.getBiomeSource(), C, S.randomState(), W.getStructureTemplateManager(), S.getLevelSeed(), W);
	}

	@Test
	void predictedVanillaStartsAreProtected() {
		// The loaded-chunk count is taken first so the test can show that prediction loads no
		// chunks.
		int loaded = K.getLoadedChunksCount();
		var p = W.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET).getValue(Identifier.parse(TC)).placement();
		// Index `i` walks a 400 by 400 chunk grid centred on 0: x = i/400 - 200 and z = i%400 -
		// 200. For example i = 401 gives chunk (-199, -199). The first placement chunk whose start
		// is valid is used.
		var pos = IntStream.range(0, 160000).mapToObj(i -> new ChunkPos(i / 400 - 200, i % 400 - 200))
				.filter(c -> p.isStructureChunk(S, c.x(), c.z()) && gen(TC, c).isValid()).findFirst().orElseThrow();
		var b = gen(TC, pos).getBoundingBox();
		assertTrue(conflicts(b));
		// The same box moved 1024 blocks up overlaps nothing, so conflicts are judged by volume
		// and not only by chunk.
		assertFalse(conflicts(new BoundingBox(b.minX(), b.minY() + 1024, b.minZ(), b.maxX(), b.maxY() + 1024, b.maxZ())));
		// This picks an x inside the box but in a different chunk column from the start: `maxX` if
		// its chunk differs from the start chunk, otherwise `minX`. A tiny box there must still
		// conflict, so the whole predicted box is guarded and not just the start chunk.
		int x = b.maxX() >> 4 != pos.x() ? b.maxX() : b.minX();
		assertNotEquals(pos.x(), x >> 4);
		assertTrue(conflicts(new BoundingBox(x, b.minY(), b.minZ(), x, b.minY() + 1, b.minZ() + 1)));
		// Inside the scope the dungeon start at that chunk is rejected, while the vanilla start
		// keeps the same box.
		try (var s = enter(S)) {
			assertFalse(gen("cqrepoured:dungeon", pos).isValid());
			assertEquals(b, gen(TC, pos).getBoundingBox());
		}
		// After the try block closes the scope, it must be gone.
		assertFalse(hasScope());
		assertEquals(loaded, K.getLoadedChunksCount());
		// An exception thrown inside the scope must also close it.
		try (var s = enter(S)) {
			throw new IllegalStateException();
		} catch (IllegalStateException e) {
			assertFalse(hasScope());
		}
	}
}
