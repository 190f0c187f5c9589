// Bukkit API stand-in: damage with no entity behind it.
package org.bukkit.event.entity;
public class EntityDamageEvent {}
