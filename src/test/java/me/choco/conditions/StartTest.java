/*
 * Tests what enabling the plugin leaves on the test server: its listeners and command executors,
 * the written config.yml, its repeating tasks and its recipes, plus one console session fed
 * through run.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import me.choco.conditions.events.BandageClickEvent;
import me.choco.conditions.events.CureClickEvent;
import me.choco.conditions.events.EntityDamage;
import me.choco.conditions.events.EntityDamageEntity;
import me.choco.conditions.events.FlowerClickEvent;
import me.choco.conditions.events.PlayerDeath;
import me.choco.conditions.events.PlayerItemConsume;
import me.choco.conditions.events.WebClickEvent;
import me.choco.conditions.utils.commands.ConditionsCommand;
import me.choco.conditions.utils.commands.ConfigCommand;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void enablingRegistersListenersCommandsConfigRecipesAndLoops() {
		// assertEquals on a list makes registration order part of the test, so moving one
		// registerEvents call breaks it.
		List<Class<?>> listeners = server.getPluginManager().getListeners().stream().map(Object::getClass).collect(Collectors.toList());
		assertEquals(List.of(Conditions.class, BandageClickEvent.class, CureClickEvent.class, EntityDamageEntity.class, PlayerDeath.class,
				PlayerItemConsume.class, FlowerClickEvent.class, WebClickEvent.class, EntityDamage.class), listeners);
		assertTrue(server.getPluginCommand("condition").getExecutor() instanceof ConditionsCommand);
		assertTrue(server.getPluginCommand("pcconfig").getExecutor() instanceof ConfigCommand);
		// Enabling must have written the default config into the plugin's data folder.
		assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
		// bleeding, infection, thalassophobia, hunger, frostbite, and vertigo and mystophobia (both enabled)
		assertEquals(7, server.getScheduler().getRepeatingTaskCount());
	}

	@Test
	void eachRecipeIsRegisteredOnceWithTheWeb() {
		// Colour codes are stripped so the expected names can be plain text. The three "Bandage"
		// entries are three separate recipes with the same result name.
		List<String> results = server.getRecipes().stream()
				.map(recipe -> ChatColor.stripColor(recipe.getResult().getItemMeta().getDisplayName())).collect(Collectors.toList());
		assertEquals(List.of("Bandage", "Bandage", "Bandage", "Infection Cure", "Antibiotics", "Chicken Noodle Soup", "Flower of Purity",
				"I promise. It helps"), results);
	}

	@Test
	void theReadmeSessionListsTheConfig() {
		// Steve joins and is given conditions.config.list before typing /pcconfig list. The lines
		// he is sent carry each key with its configured value.
		run("join Steve", "perm Steve conditions.config.list", "Steve /pcconfig list");
		assertTrue(saw("[Steve] BleedDamageDelay: 100"));
		assertTrue(saw("[Steve] MystophobiaDelay: 200"));
	}
}
