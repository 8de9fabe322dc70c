// Stand-in for Forge 47's Mod annotation: there is no mod loader; the host constructs the mod.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {

	String value();

	@interface EventBusSubscriber {

		String modid();

		Dist[] value();

		Bus bus();

		enum Bus {
			FORGE, MOD
		}
	}
}
