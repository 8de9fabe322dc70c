// Stand-in for Forge 47's SubscribeEvent: there is no event bus; the host calls the subscribers.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {
}
