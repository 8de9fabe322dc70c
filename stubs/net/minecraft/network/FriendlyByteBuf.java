// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: the game's encodings over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public void m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			source.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		source.writeByte(value);
	}

	public int m_130242_() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte next = source.readByte();
			value |= (next & 0x7F) << shift;
			if ((next & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalStateException("VarInt too big");
	}

	public void m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		source.writeBytes(bytes);
	}

	public String m_130136_(int maxLength) {
		int length = m_130242_();
		if (length > maxLength * 3) {
			throw new IllegalStateException("String of " + length + " bytes is longer than allowed");
		}
		String text = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
		if (text.length() > maxLength) {
			throw new IllegalStateException("String of " + text.length() + " characters is longer than " + maxLength);
		}
		return text;
	}

	/**
	 * Minecraft writes a position as one packed long; this stub writes three ints, 12 bytes.
	 */
	public void m_130064_(BlockPos pos) {
		source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_() {
		return new BlockPos(source.readInt(), source.readInt(), source.readInt());
	}

	/**
	 * Minecraft writes the item's numeric id, a one-byte count and the stack's tag; this stub
	 * writes the key's two strings and a VarInt count.
	 */
	public void m_130055_(ItemStack stack) {
		writeBoolean(!stack.m_41619_());
		if (!stack.m_41619_()) {
			ResourceLocation key = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
			m_130070_(key.namespace());
			m_130070_(key.m_135815_());
			m_130130_(stack.m_41613_());
		}
	}

	public ItemStack m_130267_() {
		if (!readBoolean()) {
			return ItemStack.f_41583_;
		}
		ResourceLocation key = new ResourceLocation(m_130136_(32767), m_130136_(32767));
		return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(key), m_130242_());
	}

	public void writeBoolean(boolean value) {
		source.writeBoolean(value);
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}
}
