// Bukkit API stand-in.
package org.bukkit.entity;
public interface Giant extends Monster {}
