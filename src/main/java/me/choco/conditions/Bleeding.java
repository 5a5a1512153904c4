package me.choco.conditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import me.choco.conditions.events.BandageClickEvent;
import me.choco.conditions.particles.ParticleEffect;
import me.choco.conditions.utils.BleedRandomizer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class that tracks bleeding players, deals periodic bleed damage, registers the
 * bandage recipes and handles the bleed commands.
 */
public class Bleeding extends JavaPlugin implements Listener{

	FileConfiguration config;
	File cfile;

	/**
	 * Bleeding players by name. Every add in these files checks contains first, so a name appears
	 * at most once. Entries are only cleared on death, by the stop command or by other code.
	 */
	public static ArrayList<String> bleeding = new ArrayList<String>();

	public void onEnable(){

		this.getServer().getPluginManager().registerEvents(this, this);//Register events in this class
		this.getServer().getPluginManager().registerEvents(new BandageClickEvent(), this); //Register BandageClickEvent class
		getLogger().info("Particle API designed by: SparkMaker7. Big thanks to him"); //Credit for the particle API

		//Save the default config.yml
		config = this.getConfig();
		this.saveDefaultConfig();
		cfile = new File(this.getDataFolder(), "config.yml");

		ItemStack bandage = new ItemStack(Material.PAPER); //Create a new ItemStack with material PAPER
		ItemMeta bandageMeta = bandage.getItemMeta(); //Create meta data for the item stack
		bandageMeta.setDisplayName(ChatColor.RED + "Bandage"); //Name of bandage item
		bandageMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Right click with this to", ChatColor.GRAY + "stop yourself from bleeding"))); //lore (description)
		bandage.setItemMeta(bandageMeta); //apply the meta data to the ItemStack

		//Craft recipe (in any of the three rows):
		//	   WRW
		//	W = wool, R = red dye
		ShapedRecipe bandageRecipe1 = new ShapedRecipe(bandage).shape("   ", "   ","WRW").setIngredient('W', Material.WOOL).setIngredient('R', Material.INK_SACK, 1);
		// An empty row in a shape pins the ingredient row, so one recipe per row is needed for the
		// bandage to craft in any row.
		ShapedRecipe bandageRecipe2 = new ShapedRecipe(bandage).shape("   ", "WRW","   ").setIngredient('W', Material.WOOL).setIngredient('R', Material.INK_SACK, 1);
		ShapedRecipe bandageRecipe3 = new ShapedRecipe(bandage).shape("WRW", "   ", "   ").setIngredient('W', Material.WOOL).setIngredient('R', Material.INK_SACK, 1);


		this.getServer().addRecipe(bandageRecipe1);
		this.getServer().addRecipe(bandageRecipe2);
		this.getServer().addRecipe(bandageRecipe3);


		// The period is read only once, at enable, so reloading the config does not change the
		// bleed interval. A start delay of 0 means the first tick fires immediately.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() { //set a repeating task to deal bleed damage every BleedDamageDelay ticks
		    @Override
		    public void run() {
		    	 for(Player player : Bukkit.getOnlinePlayers()){
		    		 if(bleeding.contains(player.getName())){
		    			 // BleedDamage is read on every run, so a config reload changes the damage
		    			 // right away.
		    			 player.damage(getConfig().getDouble("BleedDamage"));

		    			 ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);

		    			 ParticleEffect.BLOCK_DUST.display(particleData, //the particleData REDSTONE_BLOCK, or the color red
		    					 						0.1F, 0.6F, 0.1F,
		    					 						0.1F,
		    					 						20, //how many particles will spawn?
		    					 						player.getLocation().add(0, 1, 0), //location where particle will spawn
		    					 						player); //player who will see the particles spawn
		    		 }
		    	 }
		    }

		}, 0L, this.getConfig().getLong("BleedDamageDelay"));
	}

	@EventHandler(ignoreCancelled = true) //This event occurs whenever an entity damages another entity
	public void onEntityDamageEntity(EntityDamageByEntityEvent event){
		// Both entities must themselves be players; damage from any other damager type does not
		// start bleeding.
		if(event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.PLAYER){ //If a Player damages another Player
			Player damaged = (Player) event.getEntity();
			Player damager = (Player) event.getDamager();

			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);//same method used above in Runnable class.

			// Both the attacker and the victim see the hit particles, unlike the periodic effect,
			// which only the bleeding player sees.
			ParticleEffect.BLOCK_DUST.display(particleData, 0.1F, 0.6F, 0.1F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damager, damaged);

			// Rolling only for players who are not yet bleeding keeps duplicate names out of the
			// list.
			if(!bleeding.contains(damaged.getName())){
				BleedRandomizer.randomBleed(damaged); //randomizer: BleedRandomizer.java - in me.choco.conditions.utils
			}

			}
		}

	@EventHandler //This event occurs whenever a player dies
	public void onPlayerDeath(PlayerDeathEvent event){
		Player killed =  event.getEntity();

			// Colour codes are stripped so that the plain-text comparison below can match.
			String deathMessage = ChatColor.stripColor(event.getDeathMessage()); //DeathMessage
			if(bleeding.contains(killed.getName())){ //If the player who died was bleeding
				// Only the generic message is replaced; deaths with a specific cause keep their
				// own message.
				if(deathMessage.equals(killed.getName() + " died")){ //If the death message is the generic one..
					//Change their death message to reflect the condition
					event.setDeathMessage(killed.getName() + " has bled to death");
				}
				// The player is removed whether or not the message changed, so they do not keep
				// bleeding after respawning.
				bleeding.remove(killed.getName()); //Since the player died, remove them from the bleeding list
			}
		}

	@Override //onCommand: called whenever a command of this plugin is run
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		//Check if the command label is 'bleed' or 'bleeding'...
		if(commandLabel.equalsIgnoreCase("bleed") || commandLabel.equalsIgnoreCase("bleeding")){
			if(sender instanceof Player){
				Player player = (Player) sender; //sender will be cast to a Player class
				if(player.hasPermission("conditions.admin")){
					if (args.length >= 1){
						if(args[0].equalsIgnoreCase("reload")){ //1st argument: reload
							this.reloadConfig();
							player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + "Configuration reloaded. Please note that this does not update PlayerConditions. If any jar modifications have been made, please /reload or restart your server");
							return true;
						}
						else if(args[0].equalsIgnoreCase("force") && args.length == 2){ //1st argument: force, 2nd argument: [player]
							Player targetPlayer = Bukkit.getPlayer(args[1]); //player == args[1] (player specified)
							if(Bukkit.getOnlinePlayers().contains(targetPlayer)){ //Check if player is online
								if(!bleeding.contains(targetPlayer.getName())){ //if targetPlayer is not in 'bleeding' arraylist
									bleeding.add(targetPlayer.getName()); //add the targetPlayer into the bleeding arraylist
									player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + targetPlayer.getName() + " is now bleeding");
									targetPlayer.sendMessage(ChatColor.DARK_RED + "Condition> " + ChatColor.GRAY + player.getName() + " has forced you to bleed");
									return true;
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + args[1] + " is already bleeding! How cruel!");
									return true;
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + args[1] + " is not currently online");
								return true;
							}
						}
						else if(args[0].equalsIgnoreCase("stop")){
							// Stop with a different argument count leaves this chain without
							// returning and ends at the generic "Invalid arguments" reply below.
							if(args.length == 2){ //1st argument: stop, 2nd argument: [player]
								Player targetPlayer = Bukkit.getPlayer(args[1]);
								if(Bukkit.getOnlinePlayers().contains(targetPlayer)){
									if(bleeding.contains(targetPlayer.getName())){
										bleeding.remove(targetPlayer.getName());
										player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + args[1] + " has stopped bleeding");
										targetPlayer.sendMessage(ChatColor.DARK_RED + "Condition> " + ChatColor.GRAY + player.getName() + " has cured your bleeding");
										return true;
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + args[1] + " isn't bleeding. Cannot stop");
										return true;
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + args[1] + " is not currently online");
									return true;
								}
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + "Invalid arguments: " + ChatColor.AQUA + args[0]);
							return true;
						}
					}
					// This is reached after any argument branch that did not return.
					if(args.length == 0){
						player.sendMessage(ChatColor.WHITE + "------------" + ChatColor.DARK_RED + " Player Conditions " + ChatColor.WHITE + "------------");
						player.sendMessage(ChatColor.RED + "/bleed reload " + ChatColor.WHITE + "- Reload the configuration");
						player.sendMessage(ChatColor.RED + "/bleed force <player> " + ChatColor.WHITE + "Force another player to bleed");
						player.sendMessage(ChatColor.RED + "/bleed stop <player> " + ChatColor.WHITE + "Stop another player from bleeding");
						player.sendMessage(ChatColor.WHITE + "---------------------------------------");
						return true;
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + "Invalid arguments");
						return true;
					}
				}
				else{
					player.sendMessage(ChatColor.DARK_RED + "Bleeding> " + ChatColor.GRAY + "You do not have the sufficient permissions to run this command");
					return true;
				}
			}
			else{ //If sender is not a Player (like Console)
				// The console only supports reload; force and stop are player-only.
				if (args.length == 1){
					if(args[0].equalsIgnoreCase("reload")){
						this.reloadConfig();
						getLogger().info("Bleeding> Configuration reloaded");
						return true;
					}
					else{
						getLogger().info("Bleeding> Invalid arguments: " + args[0]);
						return true;
					}
				}
				else{
					getLogger().info("Bleeding> Invalid arguments");
					return true;
				}
			}
		}
		// Returning false for other labels lets Bukkit show the command's usage.
		return false;
	}

}
