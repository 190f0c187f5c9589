/*
 * Enables the chat plug-in: copies the bundled config.yml and extra.yml into the data folder
 * unless present, loads both, and registers two listeners sharing the Vault permission provider,
 * one given config.yml for chat and one given extra.yml for entity deaths.
 */
package me.chris.SimpleChat;

import java.io.File;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleChatMain extends JavaPlugin {
	Logger log = Logger.getLogger("Minecraft");

	public void onEnable() {
		saveResource("config.yml", false);
		saveResource("extra.yml", false);
		FileConfiguration config = getConfig();
		// getConfig covers only config.yml, so extra.yml is loaded by path, after saveResource has
		// written it.
		FileConfiguration extra = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "extra.yml"));
		Permission perms = getServer().getServicesManager().getRegistration(Permission.class).getProvider();

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_CHAT, new SimpleChatListener(this, config, perms), Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENTITY_DEATH, new SimpleChatExtraListener(this, extra, perms), Event.Priority.Normal, this);
		log.info("[SimpleChat] enabled.");
	}

	public void onDisable() {
		log.info("[SimpleChat] disabled.");
	}
}
