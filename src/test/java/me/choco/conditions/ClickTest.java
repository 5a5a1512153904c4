/*
 * Drives the right-click cures through the test console. A player is given a named item and clicks
 * with it, and the test then checks the condition list, the chat line, the particle line and the
 * stack size. The CSV rows pair each item's display name with the list it clears and the message
 * it sends, and the last test shows that the material alone is not enough.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The items that cure by a right click: bandage, infection cure, flower of purity and web. */
class ClickTest extends PluginTest {

	/**
	 * Maps the CSV condition column to its shared list. Any other text, which in these rows is
	 * only "arachnophobic", falls to the default list.
	 */
	static ArrayList<String> list(String condition) {
		switch (condition) {
		case "bleeding":
			return Conditions.bleeding;
		case "infected":
			return Conditions.infected;
		case "mystified":
			return Conditions.mystified;
		default:
			return Conditions.arachnophobic;
		}
	}

	@ParameterizedTest
	@CsvSource({ "Bandage, bleeding, The bandage stopped your bleeding", "Infection Cure, infected, The cure worked! Your infection is gone",
			"Flower of Purity, mystified, The flower calms you. Your mystical fear fades",
			"I promise. It helps, arachnophobic, Told you it would work! Your fear for spiders subsides" })
	void theItemCuresItsConditionAndIsUsedUpOneByOne(String item, String condition, String message) {
		Player steve = join("Steve");
		list(condition).add("Steve");
		run("hold Steve " + item);
		// A stack of two lets one click show that the item is reduced by one rather than removed.
		steve.getItemInHand().setAmount(2);
		run("click Steve");
		assertFalse(list(condition).contains("Steve"));
		assertTrue(saw("[Steve] Condition> " + message));
		assertTrue(saw("[Steve] sees 25 VILLAGER_HAPPY"));
		assertEquals(1, steve.getItemInHand().getAmount());

		// Adding the name again lets the second click cure once more, so the last item goes and
		// the hand holds AIR.
		list(condition).add("Steve");
		run("click Steve");
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@ParameterizedTest
	@CsvSource({ "Bandage, You are not bleeding. You don't need to waste this", "Infection Cure, You are not infected. You don't need to waste this",
			"Flower of Purity, You are not mystified. You don't need to waste this",
			"I promise. It helps, You shouldn't need this yet. Save it for later" })
	void withoutTheConditionTheItemIsRefused(String item, String message) {
		Player steve = join("Steve");
		run("hold Steve " + item);
		// With no condition the click comes back cancelled, the refusal message is sent, and the
		// single item stays in hand.
		assertTrue(click(steve).isCancelled());
		assertTrue(saw("[Steve] Condition> " + message));
		assertEquals(1, steve.getItemInHand().getAmount());
	}

	@Test
	void anUnnamedPaperDoesNothing() {
		Player steve = join("Steve");
		Conditions.bleeding.add("Steve");
		// Plain PAPER lacks the Bandage display name and lore, so the match fails: the event is
		// not cancelled, Steve still bleeds and nothing is used up.
		run("hold Steve PAPER");
		PlayerInteractEvent event = click(steve);
		assertFalse(event.isCancelled());
		assertTrue(Conditions.bleeding.contains("Steve"));
		assertEquals(1, steve.getItemInHand().getAmount());
	}
}
