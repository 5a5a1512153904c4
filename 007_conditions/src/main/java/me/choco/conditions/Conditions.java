/*
 * Starts the plugin on server enable: it registers the event listeners and the condition command,
 * builds the bandage, cure and antibiotic items, adds crafting recipes for the first two, and
 * starts the repeating condition tasks. The three static name lists hold each player's conditions
 * by name. They are shared with the listeners and with the tasks in Loops, which scan them on
 * every run. The tasks read their periods from the config when they start, so the config is loaded
 * before they are scheduled.
 */
package me.choco.conditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import me.choco.conditions.events.EntityDamageEntity;
import me.choco.conditions.events.PlayerDeath;
import me.choco.conditions.events.PlayerItemConsume;
import me.choco.conditions.utils.BandageClickEvent;
import me.choco.conditions.utils.Commands;
import me.choco.conditions.utils.CureClickEvent;
import me.choco.conditions.utils.Loops;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Conditions extends JavaPlugin implements Listener {
	FileConfiguration config;
	File cfile;
	/**
	 * Player names, not player objects, are stored, so membership is tested with contains on
	 * getName; an ArrayList lets the same name appear more than once.
	 */
	public static ArrayList<String> bleeding = new ArrayList<String>();
	public static ArrayList<String> infected = new ArrayList<String>();
	public static ArrayList<String> vaccinated = new ArrayList<String>();

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new BandageClickEvent(), this);
		getServer().getPluginManager().registerEvents(new CureClickEvent(), this);
		getServer().getPluginManager().registerEvents(new EntityDamageEntity(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
		getServer().getPluginManager().registerEvents(new PlayerItemConsume(), this);
		getCommand("condition").setExecutor(new Commands());
		getLogger().info("Particle API designed by: Pixelwright. Big thanks to him");

		// getConfig loads the config, and saveDefaultConfig then writes the bundled config.yml
		// only if no file exists yet.
		config = getConfig();
		this.saveDefaultConfig();
		cfile = new File(getDataFolder(), "config.yml");

		ItemStack bandage = new ItemStack(Material.PAPER);
		ItemMeta bandageMeta = bandage.getItemMeta();
		bandageMeta.setDisplayName(ChatColor.RED + "Bandage");
		bandageMeta.setLore(new ArrayList<String>((Arrays.asList(
				ChatColor.GRAY + "Right click with this to",
				ChatColor.GRAY + "stop yourself from bleeding"))));
		bandage.setItemMeta(bandageMeta);

		ItemStack cure = new ItemStack(Material.GHAST_TEAR);
		ItemMeta cureMeta = cure.getItemMeta();
		cureMeta.setDisplayName(ChatColor.GREEN + "Infection Cure");
		cureMeta.setLore(new ArrayList<String>((Arrays.asList(
				ChatColor.GRAY + "Right click with this to",
				ChatColor.GRAY + "cure yourself from an infection"))));
		cure.setItemMeta(cureMeta);

		// The antibiotic gets no recipe here; PlayerItemConsume recognises it by its soup type,
		// this green display name and the presence of lore.
		ItemStack antibiotic = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta antibioticMeta = antibiotic.getItemMeta();
		antibioticMeta.setDisplayName(ChatColor.GREEN + "Antibiotics");
		antibioticMeta.setLore(new ArrayList<String>((Arrays.asList(
				ChatColor.GRAY + "Eat this item to prevent",
				ChatColor.GRAY + "yourself from diseases"))));
		antibiotic.setItemMeta(antibioticMeta);

		// The three bandage recipes differ only in which grid row holds wool, ink sack with data
		// value 1, and wool.
		ShapedRecipe bandageRecipe1 = new ShapedRecipe(bandage)
		.shape(new String[] {
				"   ",
				"   ",
				"WRW"})
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);

		ShapedRecipe bandageRecipe2 = new ShapedRecipe(bandage)
		.shape(new String[] {
				"   ",
				"WRW",
				"   "})
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);

		ShapedRecipe bandageRecipe3 = new ShapedRecipe(bandage)
		.shape(new String[] {
				"WRW",
				"   ",
				"   "})
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);

		ShapedRecipe cureRecipe = new ShapedRecipe(cure)
		.shape(new String[] {
				" G ",
				"GMG",
				" G "})
				.setIngredient('G', Material.INK_SACK, 10)
				.setIngredient('M', Material.MILK_BUCKET);

		getServer().addRecipe(bandageRecipe1);
		getServer().addRecipe(bandageRecipe2);
		getServer().addRecipe(bandageRecipe3);
		getServer().addRecipe(cureRecipe);

		// Each call schedules one repeating task; VertigoEnabled is checked only here, so changing
		// it takes effect on the next enable.
		Loops.bleedingLoop();
		Loops.infectionLoop();
		Loops.thalassophobiaLoop();
		if (this.getConfig().getBoolean("VertigoEnabled")) Loops.vertigoLoop();
	}
}
