/*
 * Holds an item and eats it through the test console, then checks the condition lists, the potion
 * effects and what is left in hand. Antibiotics and chicken noodle soup are held as MUSHROOM_SOUP,
 * so a refused soup stays in hand. A used soup leaves AIR.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Raw meat, antibiotics and chicken noodle soup; a cancelled meal leaves the item in hand. */
class PlayerItemConsumeTest extends PluginTest {

	@Test
	void rawMeatPoisonsUnlessVaccinatedOrDisabled() {
		Player steve = join("Steve");
		Player alex = join("Alex");
		Player bob = join("Bob");
		set("FoodPoisoningChance", 3);
		// With FoodPoisoningChance at 3, one raw beef poisons Steve: nausea at amplifier 1, hunger
		// at 0 and slowness at 1.
		run("hold Steve RAW_BEEF", "eat Steve");
		assertEquals(List.of("Steve"), Conditions.foodPoisoned);
		assertEquals(1, amplifier(steve, PotionEffectType.CONFUSION));
		assertEquals(0, amplifier(steve, PotionEffectType.HUNGER));
		assertEquals(1, amplifier(steve, PotionEffectType.SLOW));
		assertTrue(saw("[Steve] Condition> Yuck! Looks like you ate some bad meat"));

		// A vaccinated player gets no effect from raw meat. With FoodPoisoningEnabled false nobody
		// is poisoned, so the list still holds only Steve.
		Conditions.vaccinated.add("Alex");
		run("hold Alex MUTTON", "eat Alex");
		assertTrue(alex.getActivePotionEffects().isEmpty());
		set("FoodPoisoningEnabled", false);
		run("hold Bob PORK", "eat Bob");
		assertTrue(bob.getActivePotionEffects().isEmpty());
		assertEquals(List.of("Steve"), Conditions.foodPoisoned);
	}

	@Test
	void antibioticsVaccinateAndWearOff() {
		join("Steve");
		run("hold Steve Antibiotics", "eat Steve");
		assertEquals(List.of("Steve"), Conditions.vaccinated);
		assertTrue(saw("[Steve] Condition> You are protected from food poisoning for 10 minutes"));
		// 71999 ticks keep the vaccination and one more tick ends it: 72000 ticks, which is the 10
		// minutes at 20 ticks a second.
		run("wait 71999");
		assertEquals(List.of("Steve"), Conditions.vaccinated);
		run("wait 1");
		assertTrue(Conditions.vaccinated.isEmpty());
		assertTrue(saw("[Steve] Condition> Your vaccination has worn off"));
	}

	@Test
	void antibioticsCureFoodPoisoningAndAreRefusedToTheVaccinated() {
		Player steve = join("Steve");
		set("FoodPoisoningChance", 3);
		// Antibiotics eaten after poisoning clear the poisoning list, vaccinate Steve and leave no
		// potion effect.
		run("hold Steve RAW_FISH", "eat Steve", "hold Steve Antibiotics", "eat Steve");
		assertTrue(Conditions.foodPoisoned.isEmpty());
		assertEquals(List.of("Steve"), Conditions.vaccinated);
		assertTrue(steve.getActivePotionEffects().isEmpty());

		// A second dose is refused to a vaccinated player, and the soup stays in hand.
		run("hold Steve Antibiotics", "eat Steve");
		assertTrue(saw("[Steve] Condition> You are already vaccinated!"));
		assertEquals(Material.MUSHROOM_SOUP, steve.getItemInHand().getType());
	}

	@Test
	void chickenNoodleSoupCuresFrostbiteOnly() {
		Player steve = join("Steve");
		Conditions.frostbitten.add("Steve");
		// The soup removes frostbite and leaves an empty hand.
		run("hold Steve Chicken Noodle Soup", "eat Steve");
		assertFalse(Conditions.frostbitten.contains("Steve"));
		assertTrue(saw("[Steve] Condition> The chicken noodle soup warmed you up. Mmm"));
		assertEquals(Material.AIR, steve.getItemInHand().getType());

		// Without frostbite the soup is refused and stays in hand.
		run("hold Steve Chicken Noodle Soup", "eat Steve");
		assertTrue(saw("[Steve] Condition> You are not frostbitten. You don't need to waste this"));
		assertEquals(Material.MUSHROOM_SOUP, steve.getItemInHand().getType());
	}
}
