// Stand-in for net.minecraft.server.packs.resources.ResourceManager: resources looked up and listed on the classpath (the one pack).
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.jar.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public interface ResourceManager {
	/**
	 * Minecraft has no such factory; here every lookup reads assets/<namespace>/<path> straight
	 * from the classpath, as if it were a single pack.
	 */
	static ResourceManager client() { return Classpath.ASSETS; }

	Optional<Resource> getResource(Identifier id);

	Map<Identifier, Resource> listResources(String directory, Predicate<Identifier> filter);

	record Classpath(String root) implements ResourceManager {
		static final Classpath ASSETS = new Classpath("assets");

		private static ClassLoader loader() { return Optional.ofNullable(Thread.currentThread().getContextClassLoader()).orElse(ResourceManager.class.getClassLoader()); }

		@Override
		public Optional<Resource> getResource(Identifier id) { return Optional.ofNullable(loader().getResource(root + "/" + id.getNamespace() + "/" + id.getPath())).map(Resource::new); }

		@Override
		public Map<Identifier, Resource> listResources(String directory, Predicate<Identifier> filter) {
			Map<Identifier, Resource> found = new LinkedHashMap<>();
			try {
				for (URL url : Collections.list(loader().getResources(root))) {
					if (url.getProtocol().equals("file")) {
						Path base = Path.of(url.toURI());
						try (Stream<Path> files = Files.walk(base)) {
							for (Path file : files.filter(Files::isRegularFile).toList()) add(base.relativize(file).toString().replace('\\', '/'), directory, file.toUri().toURL(), filter, found);
						}
					} else if (url.getProtocol().equals("jar")) {
						JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
						for (var entry : Collections.list(jar.entries()))
							if (!entry.isDirectory() && entry.getName().startsWith(root + "/"))
								add(entry.getName().substring(root.length() + 1), directory, new URL("jar:" + Path.of(jar.getName()).toUri() + "!/" + entry.getName()), filter, found);
					}
				}
			} catch (IOException | URISyntaxException e) {
				throw new IllegalStateException("Cannot list " + root + "/*/" + directory, e);
			}
			return found;
		}

		private static void add(String relative, String directory, URL url, Predicate<Identifier> filter, Map<Identifier, Resource> found) {
			int slash = relative.indexOf('/');
			if (slash < 0 || !relative.startsWith(directory + "/", slash + 1)) return;
			Identifier id = Identifier.tryParse(relative.substring(0, slash) + ":" + relative.substring(slash + 1));
			// putIfAbsent keeps the first classpath root's file when two roots hold the same id,
			// whereas Minecraft returns the one from the highest-priority pack.
			if (id != null && filter.test(id)) found.putIfAbsent(id, new Resource(url));
		}
	}
}
