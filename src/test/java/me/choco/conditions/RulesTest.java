/*
 * Tests the per-player condition flags in PlayerStatus and the chance rolls in Randomization,
 * which add a player's name to the shared lists in Conditions. Each test joins players and changes
 * config values through the inherited join and set helpers, then reads what players were told from
 * the server's printed lines.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.choco.conditions.api.Condition;
import me.choco.conditions.api.PlayerStatus;
import me.choco.conditions.utils.Randomization;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** PlayerStatus's metadata and Randomization's rolls, which the handlers and loops rest on. */
class RulesTest extends PluginTest {

	@Test
	void playerStatusSetsChecksAndRemovesEachCondition() {
		Player steve = join("Steve");
		PlayerStatus.setCondition(steve, Condition.MYSTOPHOBIA);
		PlayerStatus.setCondition(steve, Condition.BLEEDING);
		assertTrue(PlayerStatus.isMystified(steve));
		assertTrue(PlayerStatus.isBleeding(steve));
		assertFalse(PlayerStatus.isInfected(steve));
		// Removing one condition must leave the other in place, so each condition is set and
		// cleared on its own.
		PlayerStatus.removeCondition(steve, Condition.MYSTOPHOBIA);
		assertFalse(PlayerStatus.isMystified(steve));
		assertTrue(PlayerStatus.isBleeding(steve));
	}

	@Test
	void aChanceOf0NeverPassesAnd99AlwaysDoes() {
		Player steve = join("Steve");
		set("BleedingChance", 0);
		set("MalariaChance", 0);
		// Two hundred rolls at chance 0 must add no one, whatever the random draws are.
		for (int i = 0; i < 200; i++) {
			Randomization.randomBleed(steve);
			Randomization.randomMalaria(steve);
		}
		assertTrue(Conditions.bleeding.isEmpty());
		assertTrue(Conditions.malaria.isEmpty());
		set("BleedingChance", 99);
		set("MalariaChance", 99);
		Randomization.randomBleed(steve);
		Randomization.randomMalaria(steve);
		// A second malaria roll at 99 still leaves a single "Steve" in the list, so a player who
		// is already listed is not added again.
		Randomization.randomMalaria(steve);
		assertEquals(List.of("Steve"), Conditions.bleeding);
		assertEquals(List.of("Steve"), Conditions.malaria);
	}

	@Test
	void foodPoisoningCountsOutOf3AndSkipsThePoisoned() {
		Player steve = join("Steve");
		set("FoodPoisoningChance", 0);
		for (int i = 0; i < 100; i++) {
			Randomization.randomPoison(steve);
		}
		assertTrue(Conditions.foodPoisoned.isEmpty());
		set("FoodPoisoningChance", 3);
		Randomization.randomPoison(steve);
		// Two rolls at chance 3 give only one bad-meat message, because the second roll skips a
		// player who is already poisoned.
		Randomization.randomPoison(steve);
		assertEquals(1, server.getLines().stream().filter(line -> line.endsWith("Yuck! Looks like you ate some bad meat")).count());
		// Within 600 ticks the poisoning must wear off and take the name out of the list.
		server.tick(600);
		assertTrue(Conditions.foodPoisoned.isEmpty());
	}

	@Test
	void aVaccinatedPlayerIsToldTheAntibioticsSavedThem() {
		Player steve = join("Steve");
		Conditions.vaccinated.add("Steve");
		set("FoodPoisoningChance", 3);
		Randomization.randomPoison(steve);
		assertTrue(Conditions.foodPoisoned.isEmpty());
		assertTrue(saw("[Steve] Condition> Your antibiotics saved you from food poisoning"));
	}
}
