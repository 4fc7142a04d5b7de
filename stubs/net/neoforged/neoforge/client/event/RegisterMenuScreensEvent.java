// Stand-in for the host (NeoForge): posted for mods to tie screens to their menu types.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class RegisterMenuScreensEvent extends Event {}
