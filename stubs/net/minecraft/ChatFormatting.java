// Stand-in for Minecraft 1.20.1's ChatFormatting: a formatting code prints as the section sign and its letter.
package net.minecraft;

public enum ChatFormatting {
	BOLD('l');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
