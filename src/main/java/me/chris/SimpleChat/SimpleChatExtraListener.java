/*
 * Rewrites player death messages from templates in the extra configuration. onEntityDeath keeps
 * only player deaths and runs only when the UseSimpleChatDieMessages flag is on. It names the
 * killer from the player's last damage cause and picks a template by matching phrases in the
 * vanilla death message. It then fills in the placeholders and writes the result back onto the
 * event. parseEntityName maps an entity type to a name with an article ending, though
 * onEntityDeath does not call it.
 */
package me.chris.SimpleChat;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class SimpleChatExtraListener extends EntityListener {
	/**
	 * Holds the UseSimpleChatDieMessages flag and the DieMessages.* templates read on each death.
	 */
	FileConfiguration extra;
	Permission perms;
	
	SimpleChatMain plugin;
    public SimpleChatExtraListener(SimpleChatMain instance, FileConfiguration extr, Permission perm) {
    	plugin = instance;
    	extra = extr;
    	perms = perm;
    }

    
    public void onEntityDeath(EntityDeathEvent event) {
  	  if (!(event.getEntity() instanceof Player)) {
  		  return;
  	  }
  	  // Only PlayerDeathEvent carries a death message that can be read and replaced, so any other
  	  // event type is ignored.
  	  if (!(event instanceof PlayerDeathEvent)) {
  		  return;
  	  }
  	  // The flag is compared as text, ignoring case, so a boolean true and a string such as "TRUE"
  	  // both turn the feature on.
  	  String UseDeathMsgs = extra.get("UseSimpleChatDieMessages").toString();
  	  if (UseDeathMsgs.equalsIgnoreCase("true")) {
  		  Player player = (Player) event.getEntity();

  		  String pName = player.getName();
  		  String damager = "";
  		  PlayerDeathEvent subEvent = (PlayerDeathEvent)event;
  		  EntityDamageEvent dEvent = player.getLastDamageCause();
  		  
  		  // Only damage done by an entity sets a killer name; for fire, falls and similar deaths,
  		  // damager stays empty and "+other" becomes "".
  		  if( dEvent instanceof EntityDamageByEntityEvent) {
    		  EntityDamageByEntityEvent dEEvent = (EntityDamageByEntityEvent) dEvent;
    		  if( dEEvent.getDamager() instanceof Player) {
    		    damager = ((Player)dEEvent.getDamager()).getName();
    		  }
    		  else {
    		    // A player killer is named by player name; any other entity gets "a " plus its
    		    // toString text with every "Craft" removed, so "CraftZombie" becomes "a Zombie".
    		    damager = "a "+dEEvent.getDamager().toString();
    		    damager = damager.replace("Craft", "");
    		  }
  		  }
  		  
  		  String dMsg = subEvent.getDeathMessage();
  		  String finalDeathMsg = "";
  		  
  		  // The first matching phrase wins, so the order matters: any message containing "died"
  		  // takes the generic template before the later checks. If no phrase matches,
  		  // finalDeathMsg stays "" and the death message is set to empty.
  		  if(dMsg.contains("went up in flames")) { finalDeathMsg = extra.getString("DieMessages.deathInFire"); }
  		  else if(dMsg.contains("burned to death")) { finalDeathMsg = extra.getString("DieMessages.deathOnFire"); }
  		  else if(dMsg.contains("tried to swim in lava")) { finalDeathMsg = extra.getString("DieMessages.deathLava"); }
  		  else if(dMsg.contains("suffocated in a wall")) { finalDeathMsg = extra.getString("DieMessages.deathInWall"); }
  		  else if(dMsg.contains("drowned")) { finalDeathMsg = extra.getString("DieMessages.deathDrowned"); }
  		  else if(dMsg.contains("starved to death")) { finalDeathMsg = extra.getString("DieMessages.deathStarve"); }
  		  else if(dMsg.contains("was pricked to death")) { finalDeathMsg = extra.getString("DieMessages.deathCactus"); }
  		  else if(dMsg.contains("hit the ground too hard")) { finalDeathMsg = extra.getString("DieMessages.deathFall"); }
  		  else if(dMsg.contains("fell out of the world")) { finalDeathMsg = extra.getString("DieMessages.deathOutOfWorld"); }
  		  else if(dMsg.contains("died")) { finalDeathMsg = extra.getString("DieMessages.deathGeneric"); }
  		  else if(dMsg.contains("blew up")) { finalDeathMsg = extra.getString("DieMessages.deathExplosion"); }
  		  else if(dMsg.contains("was killed by magic")) { finalDeathMsg = extra.getString("DieMessages.deathMagic"); }
  		  else if(dMsg.contains("was slain by")) { finalDeathMsg = extra.getString("DieMessages.deathSlainBy"); }
  		  else if(dMsg.contains("was shot by")) { finalDeathMsg = extra.getString("DieMessages.deathArrow"); }
  		  else if(dMsg.contains("was fireballed by")) { finalDeathMsg = extra.getString("DieMessages.deathFireball"); }
  		  else if(dMsg.contains("was pummeled by")) { finalDeathMsg = extra.getString("DieMessages.deathThrown"); }
  		  
  		  // Turns '&' into the Minecraft colour prefix '§', so a template "&c+ply died" begins
  		  // with the red colour code.
  		  finalDeathMsg = finalDeathMsg.replace("&", "§");
  		  String afterName = finalDeathMsg.replace("+ply", pName);
  		  // "+msg" becomes the vanilla death message, as it stands.
  		  String afterMsg = afterName.replace("+msg", dMsg);
  		  // The placeholders are filled in order: +ply, then +msg, then +other.
  		  String afterOther = afterMsg.replace("+other", damager);
  		  subEvent.setDeathMessage(afterOther);
  		  	  
  	  }
    }
    
    
    /**
     * Returns the ending that follows "a": " Cow" gives "a Cow", and "n Enderman" gives "an
     * Enderman". Unmatched entities get "". The subtype checks come before the broad Monster
     * check, so a Zombie is named Zombie rather than Monster.
     */
    public String parseEntityName(Entity entity) {
    	String killer = "";
    	if (entity instanceof CaveSpider) {
    		killer  = " CaveSpider";
    	} else if (entity instanceof Chicken) {
    		killer = " Chicken";
    	}else if (entity instanceof Cow) {
    		killer = " Cow";
    	}else if (entity instanceof Creeper) {
    		killer = " Creeper";
    	}else if (entity instanceof Enderman) {
    		killer = "n Enderman";
    	}else if (entity instanceof Ghast) {
    		killer = " Ghast";
    	}else if (entity instanceof Giant) {
    		killer = " Giant";
    	}else if (entity instanceof Pig) {
    		killer = " Pig";
    	}else if (entity instanceof PigZombie) {
    		killer = " PigZombie";
    	}else if (entity instanceof Sheep) {
    		killer = " Sheep";
    	}else if (entity instanceof Silverfish) {
    		killer = " Silverfish";
    	}else if (entity instanceof Skeleton) {
    		killer = " Skeleton";
    	}else if (entity instanceof Slime) {
    		killer = " Slime";
    	}else if (entity instanceof Spider) {
    		killer = " Spider";
    	}else if (entity instanceof Squid) {
    		killer = " Squid";
    	}else if (entity instanceof Wolf) {
    		killer = " Wolf";
    	}else if (entity instanceof Zombie) {
    		killer = " Zombie";
    	} else if (entity instanceof Monster) {
    		killer = " Monster";
    	}
    	killer = killer.replace("Craft", "");
    	return killer;
    }
	
}
