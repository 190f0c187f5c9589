// Stand-in server: enables the plug-in in plugin.yml, then runs join, chat and die lines from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, String> groups = new HashMap<>();

	/**
	 * Prints to standard output and returns nothing; Bukkit's sends to every online player and
	 * returns how many received it.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public JavaPlugin start(File pluginsFolder) throws Exception {
		servicesManager.register(Permission.class, new Permission() {
			public String getPrimaryGroup(Player player) {
				return groups.get(player.getName());
			}
		});
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.initialize(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Not in Bukkit: takes "join name group [op]", "chat name text" or "die name killer text",
	 * where killer "-" means no entity.
	 */
	public void run(String line) throws Exception {
		String[] words = line.split(" ", 4);
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], words.length > 3 && words[3].equals("op")));
			groups.put(words[1], words[2]);
		} else if (words[0].equals("chat")) {
			PlayerChatEvent event = new PlayerChatEvent(players.get(words[1]), line.split(" ", 3)[2]);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				broadcastMessage("<" + words[1] + "> " + event.getMessage());
			}
		} else if (words[0].equals("die")) {
			Player player = players.get(words[1]);
			String killer = words[2];
			Entity damager = players.get(killer);
			if (damager == null && !killer.equals("-")) { // a mob, named as the real server's classes are
				damager = (Entity) Proxy.newProxyInstance(Entity.class.getClassLoader(), new Class<?>[] {
						Class.forName("org.bukkit.entity." + killer) }, (proxy, method, args) -> "Craft" + killer);
			}
			player.setLastDamageCause(damager == null ? new EntityDamageEvent() : new EntityDamageByEntityEvent(damager));
			PlayerDeathEvent event = new PlayerDeathEvent(player, words[3]);
			pluginManager.callEvent(event);
			broadcastMessage(event.getDeathMessage());
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.start(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		plugin.onDisable();
	}
}
