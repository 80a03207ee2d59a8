// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: loads data/<ns>/structure/<path>.nbt from the classpath, cached.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class StructureTemplateManager {
	private final Map<Identifier, Optional<StructureTemplate>> cache = new ConcurrentHashMap<>();

	public Optional<StructureTemplate> get(Identifier id) { return cache.computeIfAbsent(id, this::load); }

	private Optional<StructureTemplate> load(Identifier id) {
		String path = "data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt";
		try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) return Optional.empty();
			StructureTemplate template = new StructureTemplate();
			template.load(NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap()));
			return Optional.of(template);
		} catch (Exception e) {
			// Any read failure gives an empty result with nothing logged, where the game logs a
			// failed structure load.
			return Optional.empty();
		}
	}
}
