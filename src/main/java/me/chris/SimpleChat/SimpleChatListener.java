/*
 * Turns each non-command chat message into a server-wide broadcast built from the MessageFormat
 * config string. It cancels the normal chat line, fills the +pre, +suf, +ply and +gro placeholders
 * from the player's primary group and name, and turns & into § colour codes. It then inserts the
 * player's text at +msg and broadcasts the result. Whether the player's own & codes become colours
 * depends on OnlyOpColoredChat.
 */
package me.chris.SimpleChat;

import java.util.Set;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerListener;

public class SimpleChatListener extends PlayerListener 
{
	
	/**
	 * Colour constants; only green and darkRed are used, for the plugin's notices to the player.
	 */
	ChatColor black = ChatColor.BLACK;
	ChatColor darkBlue = ChatColor.DARK_BLUE;
	ChatColor darkGreen = ChatColor.DARK_GREEN;
	ChatColor darkAqua = ChatColor.DARK_AQUA;
	ChatColor darkRed = ChatColor.DARK_RED;
	ChatColor darkPurple = ChatColor.DARK_PURPLE;
	ChatColor gold = ChatColor.GOLD;
	ChatColor gray = ChatColor.GRAY;
	ChatColor darkGray = ChatColor.DARK_GRAY;
	ChatColor blue = ChatColor.BLUE;
	ChatColor green = ChatColor.GREEN;
	ChatColor aqua = ChatColor.AQUA;
	ChatColor red = ChatColor.RED;
	ChatColor lightPurple = ChatColor.LIGHT_PURPLE;
	ChatColor yellow = ChatColor.YELLOW;
	ChatColor white = ChatColor.WHITE;
	
	FileConfiguration config;
	Permission perms;

	SimpleChatMain plugin;
	
	/**
	 * The config and permission handle are read on every chat event, not copied, so later changes
	 * to that config object take effect without a new listener.
	 */
	public SimpleChatListener(SimpleChatMain instance, FileConfiguration conf, Permission perm) 
    {
        this.plugin = instance;
        this.config = conf;
        this.perms = perm;
	}
	
	public void onPlayerChat(PlayerChatEvent event)
	{
		String prefix = "";
        String suffix = "";
        
		String playerName = event.getPlayer().getName();
		String msg = event.getMessage();
		
		if (!msg.startsWith("/"))
		{
			Object formatObj = config.getString("MessageFormat");
			String formatStr = formatObj.toString();
			
			// Cancelling stops the normal chat line, so the text reaches players only through the
			// broadcast below.
			event.setCancelled(true);
			Player player = event.getPlayer();
			
			Set<String> groups = config.getConfigurationSection("Groups.").getKeys(false);
			// If the primary group has no entry under Groups, prefix and suffix stay empty, but
			// +gro still receives the group name.
			String group = perms.getPrimaryGroup(player);
			if (groups.contains(group))
			{
				prefix = config.getString("Groups." + group + "." + "prefix");
				suffix = config.getString("Groups." + group + "." + "suffix");
			}
			
			// With format "&a+pre +ply: +msg", prefix "[A]" and player Steve, these steps give
			// "§a[A] Steve: +msg".
			String withPrefix = formatStr.replace("+pre", prefix);
			String withSuffix = withPrefix.replace("+suf", suffix);
			String withName = withSuffix.replace("+ply", playerName);
			String withGroup = withName.replace("+gro", group);
			String colored = withGroup.replace("&", "§");
			
			String onlyop = config.getString("OnlyOpColoredChat");
			// A non-op's &, or any value other than true or false, only triggers a warning; the
			// message is still broadcast with & left as typed.
			if (onlyop.equalsIgnoreCase("true"))
			{
				if (msg.contains("&") && player.isOp())
				{msg = msg.replace("&", "§");}
				else if (msg.contains("&") && !player.isOp())
				{player.sendMessage(green + "[SimpleChat] " + darkRed + "You dont have perms for colored chat!");}
			}
			else if (onlyop.equalsIgnoreCase("false"))
			{
				msg = msg.replace("&", "§");
			}
			else
			{
				player.sendMessage(green + "[SimpleChat] " + darkRed + "Problem in config! (OnlyOpColoredChat) Report to an admin!");
			}
			
			// The message goes in last, so placeholder text such as +ply inside it is not
			// replaced.
			String finalMessage = colored.replace("+msg", msg);
			
			plugin.getServer().broadcastMessage(finalMessage);
		}
		else if (msg.startsWith("/"))
		{
			return;
		}
	}
	
}
