/*
 * Tests /condition force and stop through the test console, reading the shared lists in Conditions
 * directly. Before each test Steve joins with conditions.admin and Alex joins as the usual target.
 * The tests check the lists, the lines each player sees and, once, the effect of a forced
 * condition on health.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConditionsCommandTest extends PluginTest {

	@BeforeEach
	void admin() {
		join("Steve").addPermission("conditions.admin");
		join("Alex");
	}

	@Test
	void forceThenStopAConditionTellsBoth() {
		Player alex = server.getPlayer("Alex");
		run("Steve /condition force Alex bleeding");
		assertEquals(List.of("Alex"), Conditions.bleeding);
		assertTrue(saw("[Steve] Conditions> Alex now has bleeding"));
		assertTrue(saw("[Alex] Condition> Steve has forced bleeding on you"));
		// Waiting one BleedDamageDelay period shows that the bleeding loop picks up the forced
		// name, taking Alex from 20 health to 19.
		run("wait " + plugin.getConfig().getInt("BleedDamageDelay"));
		assertEquals(19, alex.getHealth());

		// BLEEDING in capitals still finds the list, and the messages show it in lower case as
		// "bleeding".
		run("Steve /condition stop Alex BLEEDING");
		assertTrue(Conditions.bleeding.isEmpty());
		assertTrue(saw("[Steve] Conditions> Alex no longer has bleeding"));
		assertTrue(saw("[Alex] Condition> Steve has cured your bleeding"));
	}

	@Test
	void eachConditionNameReachesItsList() {
		// A mixed-case underscore name and lower-case names reach the lists for FOOD_POISONING,
		// ARACHNOPHOBIA and MALARIA.
		run("Steve /condition force Alex Food_Poisoning", "Steve /condition force Alex arachnophobia", "Steve /condition force Alex malaria");
		assertEquals(List.of("Alex"), Conditions.foodPoisoned);
		assertEquals(List.of("Alex"), Conditions.arachnophobic);
		assertEquals(List.of("Alex"), Conditions.malaria);
	}

	@Test
	void refusals() {
		join("Bob");
		// Bob joined without the permission, so he is refused before his arguments are read.
		run("Bob /condition force Alex bleeding");
		assertTrue(saw("[Bob] Conditions> You do not have the sufficient permissions to run this command"));
		run("Steve /condition force Herobrine bleeding");
		assertTrue(saw("[Steve] Conditions> Herobrine is not currently online"));
		// Neither name maps to a list, and each refusal echoes the name as typed.
		run("Steve /condition force Alex slimed", "Steve /condition force Alex sneezing");
		assertTrue(saw("[Steve] Conditions> slimed is not a condition"));
		assertTrue(saw("[Steve] Conditions> sneezing is not a condition"));
		run("Steve /condition stop Alex infection");
		assertTrue(saw("[Steve] Conditions> Alex doesn't have infection. Cannot stop"));
		// The second force is refused, so the list still holds Alex once.
		run("Steve /condition force Alex infection", "Steve /condition force Alex infection");
		assertTrue(saw("[Steve] Conditions> Alex already has infection! How cruel!"));
		assertEquals(List.of("Alex"), Conditions.infected);
		// Two arguments count as invalid, while no arguments at all prints the help lines.
		run("Steve /condition force Alex", "Steve /condition");
		assertTrue(saw("[Steve] Conditions> Invalid arguments"));
		assertTrue(saw("[Steve] /condition force <player> <condition> - Force a condition on another player"));
		// A console sender is refused in the plugin's log, and the frostbite list stays without
		// Alex.
		run("console /condition force Alex frostbite");
		assertTrue(saw("[PlayerConditions] You cannot use this command from the console"));
		assertFalse(Conditions.frostbitten.contains("Alex"));
	}
}
