// Stand-in for net.minecraftforge.fml.loading.FMLLoader: finds the mod and its event subscribers on the classpath, constructs it and runs the loading events.
package net.minecraftforge.fml.loading;

import org.objectweb.asm.Type;
import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.jar.*;
import java.util.stream.*;
import dev.gkissel.forgeweave.forge.registry.*;
import net.minecraft.server.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.eventbus.api.listener.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.slf4j.*;

public final class FMLLoader {
	private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;", SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	private static final byte[] MARKER = "Lnet/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.UTF_8);
	private static final BusGroup MOD_BUS = BusGroup.create("modbus");
	private static final List<Runnable> WORK = new ArrayList<>();
	private static Dist dist;
	private static boolean workDone;

	/** The @Mod.EventBusSubscriber classes found and registered. */
	public static final Set<String> SUBSCRIBERS = new TreeSet<>();
	public static Dist dist() { return dist; }
	public static BusGroup modBusGroup() { return MOD_BUS; }

	public static CompletableFuture<Void> enqueueWork(Runnable work) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		Runnable job = () -> { work.run(); done.complete(null); };
		synchronized (WORK) { if (!workDone) { WORK.add(job); return done; } }
		job.run();
		return done;
	}

	public static synchronized void loadMods(Dist side) {
		if (dist != null) { if (dist != side) throw new IllegalStateException("Mods already loaded for " + dist); return; }
		dist = side;
		Bootstrap.bootStrap();
		TreeMap<String, String> mods = new TreeMap<>();
		// Mods are found by scanning every class on the classpath for @Mod, with no mods.toml
		// metadata such as Forge's loader reads.
		for (Path entry : classpath()) scan(entry, side, mods, SUBSCRIBERS);
		ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : ClassLoader.getSystemClassLoader();
		for (var mod : mods.entrySet()) construct(load(loader, mod.getKey()), mod.getValue());
		for (String subscriber : SUBSCRIBERS) subscribe(load(loader, subscriber));
		DeferredRegister.registerAll(MOD_BUS);
		EntityAttributeCreationEvent.getBus(MOD_BUS).post(new EntityAttributeCreationEvent());
		// Posted one after another on this thread; Forge dispatches these parallel lifecycle
		// events to the mods on worker threads.
		FMLCommonSetupEvent.getBus(MOD_BUS).post(new FMLCommonSetupEvent());
		InterModEnqueueEvent.getBus(MOD_BUS).post(new InterModEnqueueEvent());
		if (side == Dist.CLIENT) {
			EntityRenderersEvent.RegisterLayerDefinitions.getBus(MOD_BUS).post(new EntityRenderersEvent.RegisterLayerDefinitions());
			EntityRenderersEvent.RegisterRenderers.getBus(MOD_BUS).post(new EntityRenderersEvent.RegisterRenderers());
			RegisterKeyMappingsEvent.getBus(MOD_BUS).post(new RegisterKeyMappingsEvent());
			AddGuiOverlayLayersEvent.getBus(MOD_BUS).post(new AddGuiOverlayLayersEvent());
			RegisterPictureInPictureRendererEvent.getBus(MOD_BUS).post(new RegisterPictureInPictureRendererEvent());
			FMLClientSetupEvent.getBus(MOD_BUS).post(new FMLClientSetupEvent());
		}
		while (true) {
			List<Runnable> work;
			synchronized (WORK) { if (WORK.isEmpty()) { workDone = true; break; } work = new ArrayList<>(WORK); WORK.clear(); }
			work.forEach(Runnable::run);
		}
		LoggerFactory.getLogger("FML").info("Loaded mods {} on {}", mods.values(), side);
	}

	private static void construct(Class<?> type, String modId) {
		ModList.add(new ModContainer(modId));
		try {
			for (Constructor<?> ctor : type.getDeclaredConstructors()) {
				Class<?>[] params = ctor.getParameterTypes();
				if (params.length > 1 || params.length == 1 && params[0] != FMLJavaModLoadingContext.class && params[0] != BusGroup.class) continue;
				ctor.setAccessible(true);
				ctor.newInstance(params.length == 0 ? new Object[0] : new Object[] { params[0] == BusGroup.class ? MOD_BUS : new FMLJavaModLoadingContext(MOD_BUS) });
				return;
			}
			// Forge gathers such failures into mod loading errors shown to the user, while this
			// stub throws on the first one.
			throw new IllegalStateException("Mod " + type.getName() + " has no usable constructor");
		} catch (InvocationTargetException e) { throw unwrap(e); }
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	private static void subscribe(Class<?> type) {
		for (Method method : type.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
			if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) throw new IllegalStateException("@SubscribeEvent method must be static with one parameter: " + method);
			method.setAccessible(true);
			addListener(busOf(method.getParameterTypes()[0]), method);
		}
	}

	@SuppressWarnings("unchecked")
	private static <E> void addListener(EventBus<E> bus, Method method) {
		bus.addListener((Consumer<E>) event -> {
			try { method.invoke(null, event); }
			catch (InvocationTargetException e) { throw unwrap(e); }
			catch (IllegalAccessException e) { throw new IllegalStateException(e); }
		});
	}

	private static EventBus<?> busOf(Class<?> eventType) {
		try {
			for (Field field : eventType.getDeclaredFields()) if (field.getName().equals("BUS") && Modifier.isStatic(field.getModifiers())) return (EventBus<?>) field.get(null);
			return (EventBus<?>) eventType.getMethod("getBus", BusGroup.class).invoke(null, MOD_BUS);
		} catch (InvocationTargetException e) { throw unwrap(e); }
		catch (ReflectiveOperationException e) { throw new IllegalStateException("Event type has no bus: " + eventType.getName(), e); }
	}

	private static Class<?> load(ClassLoader loader, String className) {
		try { return Class.forName(className, false, loader); }
		catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
	}

	private static RuntimeException unwrap(InvocationTargetException e) {
		if (e.getCause() instanceof Error error) throw error;
		return e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
	}

	private static Set<Path> classpath() {
		Set<Path> result = new LinkedHashSet<>();
		Deque<Path> todo = new ArrayDeque<>();
		for (String s : System.getProperty("java.class.path", "").split(java.io.File.pathSeparator)) if (!s.isBlank()) todo.add(Path.of(s).toAbsolutePath().normalize());
		while (!todo.isEmpty()) {
			Path entry = todo.poll();
			if (!result.add(entry) || !Files.isRegularFile(entry)) continue;
			try (JarFile jar = new JarFile(entry.toFile())) {
				String classPath = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue("Class-Path");
				if (classPath != null) for (String ref : classPath.trim().split("\\s+")) todo.add(Path.of(entry.toUri().resolve(ref)).normalize());
			} catch (IOException | IllegalArgumentException ignored) {}
		}
		return result;
	}

	private static void scan(Path entry, Dist side, TreeMap<String, String> mods, Set<String> subscribers) {
		try {
			if (Files.isDirectory(entry)) {
				try (Stream<Path> files = Files.walk(entry)) {
					for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) inspect(Files.readAllBytes(file), side, mods, subscribers);
				}
			} else if (entry.toString().endsWith(".jar") && Files.isRegularFile(entry)) {
				try (JarFile jar = new JarFile(entry.toFile())) {
					for (var it = jar.entries().asIterator(); it.hasNext();) {
						var e = it.next();
						if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) { inspect(in.readAllBytes(), side, mods, subscribers); }
					}
				}
			}
		} catch (IOException e) { throw new IllegalStateException("Cannot scan " + entry, e); }
	}

	private static void inspect(byte[] bytes, Dist side, TreeMap<String, String> mods, Set<String> subscribers) {
		if (!contains(bytes)) return;
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		if (node.visibleAnnotations != null) for (AnnotationNode a : node.visibleAnnotations) {
			String className = Type.getObjectType(node.name).getClassName();
			if (a.desc.equals(MOD)) mods.put(className, String.valueOf(value(a, "value")));
			if (a.desc.equals(SUBSCRIBER) && (!(value(a, "value") instanceof List<?> dists) || dists.stream().anyMatch(d -> ((String[]) d)[1].equals(side.name())))) subscribers.add(className);
		}
	}

	private static Object value(AnnotationNode a, String name) {
		for (int i = 0; a.values != null && i + 1 < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
		return null;
	}

	private static boolean contains(byte[] bytes) {
		outer: for (int i = 0; i <= bytes.length - MARKER.length; i++) {
			for (int j = 0; j < MARKER.length; j++) if (bytes[i + j] != MARKER[j]) continue outer;
			return true;
		}
		return false;
	}
}
