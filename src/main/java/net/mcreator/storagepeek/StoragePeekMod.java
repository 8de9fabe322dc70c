/*
 * Creates the storage_peek network channel. When the mod is constructed, it registers the request
 * message under id 0 and the response under id 1, each with its encode, decode and handle methods.
 */
package net.mcreator.storagepeek;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("storage_peek")
public class StoragePeekMod {

	private static final String PROTOCOL_VERSION = "1";

	/**
	 * A peer is accepted on either side only when its protocol string equals "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("storage_peek", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public StoragePeekMod() {
		PACKET_HANDLER.registerMessage(0, StoragePeekRequestMessage.class, StoragePeekRequestMessage::encode, StoragePeekRequestMessage::decode, StoragePeekRequestMessage::handle);
		PACKET_HANDLER.registerMessage(1, StoragePeekResponseMessage.class, StoragePeekResponseMessage::encode, StoragePeekResponseMessage::decode, StoragePeekResponseMessage::handle);
	}
}
