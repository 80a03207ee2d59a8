// Stand-in for net.minecraft.world.level.levelgen.structure.BuiltinStructures: the vanilla structures and sets the plain world
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.structure.placement.*;
import net.minecraft.world.level.levelgen.structure.structures.*;

public final class BuiltinStructures {
	public static final ResourceKey<Structure> STRONGHOLD = key(Registries.STRUCTURE, "stronghold");
	public static final ResourceKey<Structure> TRIAL_CHAMBERS = key(Registries.STRUCTURE, "trial_chambers");

	private BuiltinStructures() {}

	private static <T> ResourceKey<T> key(ResourceKey<Registry<T>> registry, String path) { return ResourceKey.create(registry, Identifier.withDefaultNamespace(path)); }

	public static void bootstrap(MappedRegistry<Structure> structures, MappedRegistry<StructureSet> sets, Registry<Biome> biomes) {
		HolderSet<Biome> overworld = HolderSet.direct(biomes.listElements().toList());
		sets.register(key(Registries.STRUCTURE_SET, "strongholds"), new StructureSet(structures.register(STRONGHOLD,
				new StrongholdStructure(overworld)), new ConcentricRingsStructurePlacement(32, 3, 128)));
		sets.register(key(Registries.STRUCTURE_SET, "trial_chambers"), new StructureSet(structures.register(TRIAL_CHAMBERS,
				new JigsawStructure(overworld, -40, -20, 116)), new RandomSpreadStructurePlacement(34, 12, 94251327)));
		for (Path file : dataFiles()) {
			String[] parts = file.toString().replace('\\', '/').split("/worldgen/structure/", 2);
			Identifier id = Identifier.fromNamespaceAndPath(parts[0].substring(parts[0].lastIndexOf('/') + 1), parts[1].substring(0, parts[1].length() - 5));
			if (structures.containsKey(id)) continue;
			try (Reader reader = Files.newBufferedReader(file)) {
				structures.register(ResourceKey.create(Registries.STRUCTURE, id), parse(JsonParser.parseReader(reader).getAsJsonObject(), biomes));
			} catch (Exception e) {
				throw new IllegalStateException("Cannot load structure " + id, e);
			}
		}
	}

	/**
	 * Only biomes, a stronghold type, start_height.absolute and max_distance_from_center are read.
	 * Every other type becomes a JigsawStructure with one start height, 64 when absolute is
	 * missing, while the game decodes each structure type with its own codec.
	 */
	private static Structure parse(JsonObject json, Registry<Biome> registry) {
		JsonElement b = json.get("biomes");
		HolderSet<Biome> biomes;
		if (b != null && b.isJsonPrimitive() && b.getAsString().startsWith("#")) biomes = registry.getOrThrow(TagKey.create(Registries.BIOME, Identifier.parse(b.getAsString().substring(1))));
		else {
			List<Holder<Biome>> list = new ArrayList<>();
			for (JsonElement id : b == null ? List.<JsonElement>of() : b.isJsonArray() ? b.getAsJsonArray().asList() : List.of(b)) registry.get(Identifier.parse(id.getAsString())).ifPresent(list::add);
			biomes = HolderSet.direct(list);
		}
		if (json.has("type") && json.get("type").getAsString().equals("minecraft:stronghold")) return new StrongholdStructure(biomes);
		JsonObject height = json.has("start_height") ? json.getAsJsonObject("start_height") : new JsonObject();
		int y = height.has("absolute") ? height.get("absolute").getAsInt() : 64;
		return new JigsawStructure(biomes, y, y, json.has("max_distance_from_center") ? json.get("max_distance_from_center").getAsInt() : 80);
	}

	private static List<Path> dataFiles() {
		List<Path> out = new ArrayList<>();
		try {
			for (Enumeration<URL> roots = BuiltinStructures.class.getClassLoader().getResources("data"); roots.hasMoreElements(); ) {
				URI uri = roots.nextElement().toURI();
				Path root;
				if ("jar".equals(uri.getScheme())) {
					FileSystem fs;
					try { fs = FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(uri); }
					root = fs.getPath("data");
				} else root = Path.of(uri);
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(p -> p.toString().replace('\\', '/').matches("(.*/)?data/[^/]+/worldgen/structure/.+\\.json")).sorted().forEach(out::add);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot scan data/ for structures", e);
		}
		return out;
	}
}
