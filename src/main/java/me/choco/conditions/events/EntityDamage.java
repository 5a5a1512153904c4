/*
 * Applies condition effects to players from damage not dealt by an entity. Falls of at least 8
 * damage and, when enabled, contact damage from a block can pass the player to
 * Randomization.randomBleed, while falling blocks and explosions add Slowness. Both bleeding
 * options are read from the plugin config on every event.
 */
package me.choco.conditions.events;

import me.choco.conditions.Conditions;
import me.choco.conditions.utils.Randomization;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EntityDamage implements Listener {

	Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");

	@EventHandler(ignoreCancelled = true)
	public void onEntityDamage(final EntityDamageEvent event){
	    if (event.getEntity().getType() == EntityType.PLAYER){
	    	final Player p = (Player) event.getEntity();
	    	if(event.getCause() == DamageCause.FALL){
	    	if(PC.getConfig().getBoolean("Bleeding.FallDamageBleeding")){
	    		// 8 damage is four hearts, so a 10-damage fall qualifies and a 7.5 one does not;
	    		// the config switch above must also be on.
	    		if(event.getDamage() >= 8){

					Randomization.randomBleed(p);
				}

	    	}
	    	}
	    	if(event.getCause() == DamageCause.FALLING_BLOCK){
	    		// Amplifier 1 is Slowness II, and explosions below get the same effect.
	    		PotionEffect slowness = PotionEffectType.SLOW.createEffect(10000, 1);
	    		p.addPotionEffect(slowness);
	    	}
	    	if(event.getCause() == DamageCause.ENTITY_EXPLOSION || (event.getCause() == DamageCause.BLOCK_EXPLOSION)){
	    		PotionEffect slowness = PotionEffectType.SLOW.createEffect(10000, 1);
	    		p.addPotionEffect(slowness);
	    	}
	    	
	    }		
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onPlayerBlockDamage(EntityDamageByBlockEvent event){

		// The config is checked first, so with the option off the event is ignored whatever caused
		// it.
		if(PC.getConfig().getBoolean("Bleeding.CactusDamageBleeding") && event.getCause() == DamageCause.CONTACT){
			
			if(event.getEntity() instanceof Player){
				// Only a player who is not bleeding yet rolls for bleeding.
				if(!Conditions.bleeding.contains(((Player)event.getEntity()).getName())){

				Randomization.randomBleed((Player)event.getEntity());
				}
					

			}
		}
		
	}

}
