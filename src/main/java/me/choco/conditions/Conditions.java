/*
 * Plugin entry point that wires everything up once when the server enables it. It registers the
 * event listeners and then the commands, makes sure config.yml exists, builds the recipes and
 * starts the condition loops. Two of the loops start only if their config flags are true at that
 * moment. Condition membership is kept in public static string lists, so other classes can read
 * and change them without holding the plugin instance.
 */
package me.choco.conditions;

import java.io.File;
import java.util.ArrayList;

import me.choco.conditions.events.BandageClickEvent;
import me.choco.conditions.events.CureClickEvent;
import me.choco.conditions.events.EntityDamage;
import me.choco.conditions.events.EntityDamageEntity;
import me.choco.conditions.events.FlowerClickEvent;
import me.choco.conditions.events.PlayerDeath;
import me.choco.conditions.events.PlayerItemConsume;
import me.choco.conditions.events.WebClickEvent;
import me.choco.conditions.utils.Loops;
import me.choco.conditions.utils.startup.Commands;
import me.choco.conditions.utils.startup.Recipes;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Conditions extends JavaPlugin implements Listener {
	
	FileConfiguration config;
	File cfile;
	
	/**
	 * There is one list of strings per condition, and each is static and public so it is shared
	 * across the whole plugin.
	 */
	public static ArrayList<String> bleeding = new ArrayList<String>();
	public static ArrayList<String> infected = new ArrayList<String>();
	public static ArrayList<String> vaccinated = new ArrayList<String>();
	public static ArrayList<String> foodPoisoned = new ArrayList<String>();
	public static ArrayList<String> frostbitten = new ArrayList<String>();
	public static ArrayList<String> mystified = new ArrayList<String>();
	public static ArrayList<String> hungry = new ArrayList<String>();
	public static ArrayList<String> arachnophobic = new ArrayList<String>();
	public static ArrayList<String> malaria = new ArrayList<String>();
	
	public static int frostbiteChanceInt = 20;
	
	public void onEnable() {
		getLogger().info("Enabling events and command executors");
		// The plugin class registers itself as well, which it can do because it implements
		// Listener.
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new BandageClickEvent(), this);
		getServer().getPluginManager().registerEvents(new CureClickEvent(), this);
		getServer().getPluginManager().registerEvents(new EntityDamageEntity(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
		getServer().getPluginManager().registerEvents(new PlayerItemConsume(), this);
		getServer().getPluginManager().registerEvents(new FlowerClickEvent(), this);
		getServer().getPluginManager().registerEvents(new WebClickEvent(), this);
		getServer().getPluginManager().registerEvents(new EntityDamage(), this);
		// Both commands must be declared in the plugin description; otherwise getPluginCommand
		// returns null and enabling fails here.
		Commands.register();
		getLogger().info("Particle API designed by: ParticleDev42. Big thanks to him");
		
		// getConfig loads the file merged with the bundled defaults. saveDefaultConfig then copies
		// the bundled config.yml only when none exists yet, so admin edits are never overwritten.
		config = getConfig();
		saveDefaultConfig();
		cfile = new File(getDataFolder(), "config.yml");
		
		getLogger().info("Creating recipe items and recipe formations");
		Recipes.load();
		
		getLogger().info("Enabling condition loops");
		// Each loop is started once here. A later /pcconfig reload rereads the file but does not
		// restart these loops.
		Loops.bleedingLoop();
		Loops.infectionLoop();
		Loops.thalassophobiaLoop();
		Loops.hungerLoop();
		Loops.frostbiteLoop();
		
		// Both flags are read only at enable time, so turning one on later with /pcconfig set or
		// reload does not start a loop that was skipped here.
		if(getConfig().getBoolean("VertigoEnabled")) {
			Loops.vertigoLoop();
		}
		if(getConfig().getBoolean("MystophobiaEnabled")) {
			Loops.mysticLoop();
		}
	}

}
