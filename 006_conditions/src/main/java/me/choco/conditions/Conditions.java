package me.choco.conditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import me.choco.conditions.events.BandageClickEvent;
import me.choco.conditions.events.CureClickEvent;
import me.choco.conditions.events.EntityDamageEntity;
import me.choco.conditions.events.FlowerClickEvent;
import me.choco.conditions.events.PlayerDeath;
import me.choco.conditions.events.PlayerItemConsume;
import me.choco.conditions.utils.Loops;
import me.choco.conditions.utils.commands.ConditionsCommand;
import me.choco.conditions.utils.commands.ConfigCommand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: registers the listeners and both commands, adds the custom crafting recipes
 * and starts the condition loops.
 */
public class Conditions extends JavaPlugin implements Listener {
	
	FileConfiguration config;
	File cfile;
	
	/**
	 * Static lists of player strings for each condition, shared across the plugin. Being
	 * ArrayLists, lookups are linear and nothing stops the same string being added twice.
	 */
	public static ArrayList<String> bleeding = new ArrayList<String>();
	public static ArrayList<String> infected = new ArrayList<String>();
	public static ArrayList<String> vaccinated = new ArrayList<String>();
	public static ArrayList<String> foodPoisoned = new ArrayList<String>();
	public static ArrayList<String> frostbitten = new ArrayList<String>();
	public static ArrayList<String> mystified = new ArrayList<String>();
	
	public static int frostbiteChanceInt = 20;
	
	public void onEnable() {
		getLogger().info("Enabling events and command executors");
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new BandageClickEvent(), this);
		getServer().getPluginManager().registerEvents(new CureClickEvent(), this);
		getServer().getPluginManager().registerEvents(new EntityDamageEntity(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
		getServer().getPluginManager().registerEvents(new PlayerItemConsume(), this);
		getServer().getPluginManager().registerEvents(new FlowerClickEvent(), this);
		// Both commands must be declared in the plugin description; otherwise getCommand returns
		// null and enabling fails here.
		getCommand("condition").setExecutor(new ConditionsCommand());
		getCommand("pcconfig").setExecutor(new ConfigCommand());
		getLogger().info("Particle API designed by: ParticleDev42. Big thanks to him");
		
		// The field holds the loaded configuration. saveDefaultConfig only writes the bundled
		// config.yml when no file exists yet, so an edited file is kept.
		config = getConfig();
		saveDefaultConfig();
		cfile = new File(getDataFolder(), "config.yml");
		
		getLogger().info("Creating recipe items and recipe formations");
		
		//Bandage
		ItemStack bandage = new ItemStack(Material.PAPER);
		ItemMeta bandageMeta = bandage.getItemMeta();
		bandageMeta.setDisplayName(ChatColor.RED + "Bandage");
		bandageMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Right click with this to", ChatColor.GRAY + "stop yourself from bleeding")));
		bandage.setItemMeta(bandageMeta);
		
	    //Infection Cure
		ItemStack cure = new ItemStack(Material.GHAST_TEAR);
		ItemMeta cureMeta = cure.getItemMeta();
		cureMeta.setDisplayName(ChatColor.GREEN + "Infection Cure");
		cureMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Right click with this to", ChatColor.GRAY + "cure yourself from an infection")));
		cure.setItemMeta(cureMeta);
		
		//Antibiotic
		ItemStack antibiotic = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta antibioticMeta = antibiotic.getItemMeta();
		antibioticMeta.setDisplayName(ChatColor.GREEN + "Antibiotics");
		antibioticMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Eat this item to prevent", ChatColor.GRAY + "yourself from diseases")));
		antibiotic.setItemMeta(antibioticMeta);
		
		//Chicken Noodle Soup
		ItemStack chickenNoodleSoup = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta chickenNoodleSoupMeta = chickenNoodleSoup.getItemMeta();
		chickenNoodleSoupMeta.setDisplayName(ChatColor.GOLD + "Chicken Noodle Soup");
		chickenNoodleSoupMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Eat this item to warm", ChatColor.GRAY + "yourself from frostbite")));
		chickenNoodleSoup.setItemMeta(chickenNoodleSoupMeta);
		
		//Flower of Purity
		ItemStack flowerOfPurity = new ItemStack(Material.RED_ROSE);
		ItemMeta flowerMeta = flowerOfPurity.getItemMeta();
		flowerMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Flower of Purity");
		flowerMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Something about this flower", ChatColor.GRAY + "seems very calming to you")));
		flowerOfPurity.setItemMeta(flowerMeta);
		
		//Recipe shape creation
		ShapedRecipe bandageRecipe1 = new ShapedRecipe(bandage).shape(new String[] {"   ", "   ", "WRW"})
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);
		
		ShapedRecipe bandageRecipe2 = new ShapedRecipe(bandage).shape(new String[] {"   ", "WRW", "   "})
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);
		
		ShapedRecipe bandageRecipe3 = new ShapedRecipe(bandage).shape(new String[] {"WRW", "   ", "   "})
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);
		
		ShapedRecipe cureRecipe = new ShapedRecipe(cure).shape(new String[] {" G ", "GMG", " G "})
				.setIngredient('G', Material.INK_SACK, 10)
				.setIngredient('M', Material.MILK_BUCKET);
		
		// The result uses the same material as its centre ingredient; they differ only in meta.
		ShapedRecipe antibioticRecipe = new ShapedRecipe(antibiotic).shape(new String[] {" S ", "CMC", " S "})
				.setIngredient('S', Material.SEEDS)
				.setIngredient('M', Material.MUSHROOM_SOUP)
				.setIngredient('C', Material.SUGAR_CANE);
		
		ShapedRecipe chickenNoodleSoupRecipe = new ShapedRecipe(chickenNoodleSoup).shape(new String[] {" S ", "CBC", " S "})
				.setIngredient('C', Material.COOKED_CHICKEN)
				.setIngredient('S', Material.SUGAR_CANE)
				.setIngredient('B', Material.BOWL);
		
		ShapedRecipe flowerOfPurityRecipe = new ShapedRecipe(flowerOfPurity).shape(new String[] {" R ", " F ", "SSS"})
				.setIngredient('R', Material.INK_SACK, 1)
				.setIngredient('F', Material.RED_ROSE)
				.setIngredient('S', Material.SEEDS);
		
		//Registering Recipes
		Server server = getServer();
		server.addRecipe(bandageRecipe1);
		server.addRecipe(bandageRecipe2);
		server.addRecipe(bandageRecipe3);
		server.addRecipe(cureRecipe);
		server.addRecipe(antibioticRecipe);
		server.addRecipe(chickenNoodleSoupRecipe);
		server.addRecipe(flowerOfPurityRecipe);
		
		getLogger().info("Enabling condition loops");
		// These loops always start when the plugin is enabled.
		Loops.bleedingLoop();
		Loops.infectionLoop();
		Loops.thalassophobiaLoop();
		Loops.hungerLoop();
		Loops.frostbiteLoop();
		
		// Vertigo and Mystophobia are checked only here, at enable time. Changing either flag
		// later with /pcconfig has no effect until the plugin is enabled again.
		if(getConfig().getBoolean("VertigoEnabled")) {
			Loops.vertigoLoop();
		}
		if(getConfig().getBoolean("MystophobiaEnabled")) {
			Loops.mysticLoop();
		}
	}

}
