/*
 * Holds the deferred register for menu types under the textplates namespace; no menu types are
 * added to it here.
 */
package com.zenmevio.textplates.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TPMenuTypes {

	public static final DeferredRegister<MenuType<?>> MENU_TYPES =
			DeferredRegister.create (BuiltInRegistries.MENU, "textplates");
}
