// Stand-in for Forge 47's SimpleChannel: the client and the one connected player's server in one process; each message is encoded, read back and handled.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Integer, Codec<?>> codecs = new HashMap<>();
	private final String version;
	private final Predicate<String> clientAcceptedVersions;
	private final Predicate<String> serverAcceptedVersions;
	private ServerPlayer player;

	public SimpleChannel(String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		this.version = version;
		this.clientAcceptedVersions = clientAcceptedVersions;
		this.serverAcceptedVersions = serverAcceptedVersions;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		codecs.put(index, new Codec<>(type, encoder, decoder, handler));
	}

	public void connect(ServerPlayer player) {
		if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
			throw new IllegalStateException("Protocol version " + version + " refused");
		}
		this.player = player;
	}

	public <M> void sendToServer(M message) {
		deliver(message, player);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		// Unlike Forge, drops messages whose target is not the connected player.
		if (player != null && target.target() == player) {
			deliver(message, null);
		}
	}

	/**
	 * Runs the handler at once on the calling thread after an encode and decode, where Forge sends
	 * it over a connection.
	 */
	@SuppressWarnings("unchecked")
	private void deliver(Object message, ServerPlayer sender) {
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		int index = codecs.entrySet().stream().filter(entry -> entry.getValue().type() == message.getClass()).findFirst().orElseThrow().getKey();
		buffer.m_130130_(index);
		((Codec<Object>) codecs.get(index)).encoder().accept(message, buffer);
		Codec<Object> codec = (Codec<Object>) codecs.get(buffer.m_130242_());
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		codec.handler().accept(codec.decoder().apply(buffer), () -> context);
		if (!context.getPacketHandled()) {
			throw new IllegalStateException("Message " + index + " was not handled");
		}
	}

	private record Codec<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}
}
