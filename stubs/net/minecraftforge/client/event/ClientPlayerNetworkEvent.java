// Stand-in for Forge 47's ClientPlayerNetworkEvent: the client leaving a world.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {

	public static class LoggingOut extends ClientPlayerNetworkEvent {
	}
}
