/*
 * Builds six custom items (paper, ghast tear, two mushroom soups, a rose and a cobweb), each with
 * a coloured display name and gray lore lines. It then registers eight shaped crafting recipes
 * that produce them with the server. All of the work happens in one static call, with no fields or
 * shared state. Each call creates new item and recipe objects and passes them to the server. The
 * class implements Listener but declares no event handlers.
 */
package me.choco.conditions.utils.startup;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Recipes implements Listener {
	
	public static void load() {
		//Crafting recipe for bandage
		ItemStack bandage = new ItemStack(Material.PAPER);
		// In Bukkit, getItemMeta hands back a copy, so the name and lore set below only reach the
		// stack through the setItemMeta call that closes each block.
		ItemMeta bandageMeta = bandage.getItemMeta();
		bandageMeta.setDisplayName(ChatColor.RED + "Bandage");
		// Each string in the list becomes its own lore line, so this item shows two gray lines
		// under its red name.
		bandageMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Right click with this to",
				ChatColor.GRAY + "stop yourself from bleeding")));
		bandage.setItemMeta(bandageMeta);
		
		//Crafting recipe for cure
		ItemStack cure = new ItemStack(Material.GHAST_TEAR);
		ItemMeta cureMeta = cure.getItemMeta();
		cureMeta.setDisplayName(ChatColor.GREEN + "Infection Cure");
		cureMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Right click with this to",
				ChatColor.GRAY + "cure yourself from an infection")));
		cure.setItemMeta(cureMeta);
		
		//Crafting recipe for antibiotic
		ItemStack antibiotic = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta antibioticMeta = antibiotic.getItemMeta();
		antibioticMeta.setDisplayName(ChatColor.GREEN + "Antibiotics");
		antibioticMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Eat this item to prevent",
				ChatColor.GRAY + "yourself from diseases")));
		antibiotic.setItemMeta(antibioticMeta);
		
		//Crafting recipe for chicken noodle soup
		ItemStack chickenNoodleSoup = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta chickenNoodleSoupMeta = chickenNoodleSoup.getItemMeta();
		chickenNoodleSoupMeta.setDisplayName(ChatColor.GOLD + "Chicken Noodle Soup");
		chickenNoodleSoupMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Eat this item to warm",
				ChatColor.GRAY + "yourself from frostbite")));
		chickenNoodleSoup.setItemMeta(chickenNoodleSoupMeta);
		
		//Crafting recipe for flower of purity
		ItemStack flowerOfPurity = new ItemStack(Material.RED_ROSE);
		ItemMeta flowerMeta = flowerOfPurity.getItemMeta();
		flowerMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Flower of Purity");
		flowerMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "Something about this flower",
				ChatColor.GRAY + "seems very calming to you")));
		flowerOfPurity.setItemMeta(flowerMeta);
		
		//Crafting recipe for anti-arachnophobia web
		ItemStack web = new ItemStack(Material.WEB);
		ItemMeta webMeta = web.getItemMeta();
		webMeta.setDisplayName(ChatColor.DARK_GRAY + "I promise. It helps");
		webMeta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + "For whatever reason, this",
				ChatColor.GRAY + "cobweb cures arachnophobia?", ChatColor.GRAY + "(Robin was lazy. Let's be honest)")));
		web.setItemMeta(webMeta);
		
		//Register recipes
		ShapedRecipe bandageRecipe1 = new ShapedRecipe(bandage)
				.shape("   ", "   ", "WRW")
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);
		
		// The three bandage recipes are identical except for which grid row holds the wool, dye,
		// wool pattern: bottom, middle or top.
		ShapedRecipe bandageRecipe2 = new ShapedRecipe(bandage)
				.shape("   ", "WRW", "   ")
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);
		
		ShapedRecipe bandageRecipe3 = new ShapedRecipe(bandage)
				.shape("WRW", "   ", "   ")
				.setIngredient('W', Material.WOOL)
				.setIngredient('R', Material.INK_SACK, 1);
		
		// The third argument to setIngredient is a data value that restricts INK_SACK to one
		// variant. The cure needs variant 10, while the bandage and flower need variant 1.
		ShapedRecipe cureRecipe = new ShapedRecipe(cure)
				.shape(" G ", "GMG", " G ")
				.setIngredient('G', Material.INK_SACK, 10)
				.setIngredient('M', Material.MILK_BUCKET);
		
		// Mushroom soup is both an ingredient and the output material here, so the result differs
		// from plain soup only by its meta.
		ShapedRecipe antibioticRecipe = new ShapedRecipe(antibiotic)
				.shape(" S ", "CMC", " S ")
				.setIngredient('S', Material.SEEDS)
				.setIngredient('M', Material.MUSHROOM_SOUP)
				.setIngredient('C', Material.SUGAR_CANE);
		
		ShapedRecipe chickenNoodleSoupRecipe = new ShapedRecipe(chickenNoodleSoup)
				.shape(" S ", "CBC", " S ")
				.setIngredient('C', Material.COOKED_CHICKEN)
				.setIngredient('S', Material.SUGAR_CANE)
				.setIngredient('B', Material.BOWL);
		
		ShapedRecipe flowerOfPurityRecipe = new ShapedRecipe(flowerOfPurity)
				.shape(" R ", " F ", "SSS")
				.setIngredient('R', Material.INK_SACK, 1)
				.setIngredient('F', Material.RED_ROSE)
				.setIngredient('S', Material.SEEDS);
		
		// Every one of the nine slots must hold string, so nine string make one web.
		ShapedRecipe webRecipe = new ShapedRecipe(web)
				.shape("SSS", "SSS", "SSS")
				.setIngredient('S', Material.STRING);
		
		// None of the recipes built above can be crafted until it is added here. Each of the eight
		// is added once.
		Bukkit.getServer().addRecipe(bandageRecipe1);
		Bukkit.getServer().addRecipe(bandageRecipe2);
		Bukkit.getServer().addRecipe(bandageRecipe3);
		Bukkit.getServer().addRecipe(cureRecipe);
		Bukkit.getServer().addRecipe(antibioticRecipe);
		Bukkit.getServer().addRecipe(chickenNoodleSoupRecipe);
		Bukkit.getServer().addRecipe(flowerOfPurityRecipe);
		Bukkit.getServer().addRecipe(webRecipe);
	}
	
}
