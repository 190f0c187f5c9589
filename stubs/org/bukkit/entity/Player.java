// Bukkit API stand-in: an online player.
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Player implements Entity {
	private final String name;
	private final boolean op;
	private EntityDamageEvent lastDamageCause;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Prints "[to name] message" to standard output instead of the player's client.
	 */
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}
}
