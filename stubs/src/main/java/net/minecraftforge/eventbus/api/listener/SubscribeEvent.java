// Stand-in for net.minecraftforge.eventbus.api.listener.SubscribeEvent: marks a listener method of an event subscriber.
package net.minecraftforge.eventbus.api.listener;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
}
