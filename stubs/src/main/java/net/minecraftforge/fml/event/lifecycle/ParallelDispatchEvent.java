// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: a lifecycle event whose enqueued work runs after the loading events.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.*;
import net.minecraftforge.fml.loading.*;

public abstract class ParallelDispatchEvent {
	public CompletableFuture<Void> enqueueWork(Runnable work) { return FMLLoader.enqueueWork(work); }
}
