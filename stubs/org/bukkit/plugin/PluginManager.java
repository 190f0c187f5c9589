// Bukkit API stand-in: hands each fired event to the listeners registered for its type.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

	/**
	 * Priority and plugin are ignored; Bukkit calls listeners in priority order.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners.getOrDefault(event.getType(), new ArrayList<>())) {
			if (event.getType() == Event.Type.PLAYER_CHAT) {
				((PlayerListener) listener).onPlayerChat((PlayerChatEvent) event);
			} else {
				((EntityListener) listener).onEntityDeath((EntityDeathEvent) event);
			}
		}
	}
}
