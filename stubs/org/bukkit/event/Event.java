// Bukkit API stand-in.
package org.bukkit.event;

public abstract class Event {
	/**
	 * Bukkit's Type and Priority have many more values.
	 */
	public enum Type { PLAYER_CHAT, ENTITY_DEATH }

	public enum Priority { Normal }

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
