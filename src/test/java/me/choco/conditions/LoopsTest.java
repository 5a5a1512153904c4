/*
 * Advances the server clock by each loop's configured delay and checks what one or more passes do
 * to players inside or outside a condition list. Tests that depend on a random roll run many
 * periods and stop once the effect shows, instead of counting on a single pass. The frostbite roll
 * is pinned by setting Conditions.frostbiteChanceInt to its two ends and restoring it afterwards.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** The loops that the start schedules, each running once in every period of ticks. */
class LoopsTest extends PluginTest {

	/**
	 * Ticks exactly one period, reading the delay option from the config at call time.
	 */
	static void waitPeriod(String delayOption) {
		server.tick(plugin.getConfig().getLong(delayOption));
	}

	@Test
	void bleedingHurtsEachPeriod() {
		Player steve = join("Steve");
		Conditions.bleeding.add("Steve");
		waitPeriod("BleedDamageDelay");
		// Each period costs one point: 20 to 19, then 18, with blood particles for the player.
		assertEquals(19, steve.getHealth());
		assertTrue(saw("[Steve] sees 20 BLOCK_DUST of REDSTONE_BLOCK:0"));
		waitPeriod("BleedDamageDelay");
		assertEquals(18, steve.getHealth());
	}

	@Test
	void infectionHurtsAndMoansUnlessItsDamageIsOff() {
		Player steve = join("Steve");
		Conditions.infected.add("Steve");
		waitPeriod("InfectionDamageDelay");
		assertEquals(19, steve.getHealth());
		// One period of infection costs one point and plays the zombie moan. After
		// InfectionsInflictDamage is set false, the next period leaves health at 19.
		assertTrue(saw("[Steve] hears ZOMBIE_IDLE"));
		set("InfectionsInflictDamage", false);
		waitPeriod("InfectionDamageDelay");
		assertEquals(19, steve.getHealth());
	}

	@Test
	void frostbiteHurtsTheFrostbittenAndNeverStrikesInTheWarm() {
		Player steve = join("Steve");
		Player alex = join("Alex");
		Conditions.frostbitten.add("Steve");
		// In the warm 0.8 temperature that PluginTest sets, 30000 periods must never add Alex or
		// hurt him. Steve, already frostbitten, loses one point in the first period.
		for (int i = 0; i < 30000; i++) {
			waitPeriod("FrostbiteDamageDelay");
			if (i == 0) {
				assertEquals(19, steve.getHealth());
			}
		}
		assertFalse(Conditions.frostbitten.contains("Alex"));
		assertEquals(Player.MAX_HEALTH, alex.getHealth());
	}

	@Test
	void theColdFrostbitesAtTheChanceOutOf2000() {
		join("Steve");
		// A temperature of 0.1 counts as cold, so the roll now runs for Steve.
		run("temperature 0.1");
		int chance = Conditions.frostbiteChanceInt;
		try {
			// A chance of 0 gives no frostbite in 3000 periods, while 2000 frostbites on the very
			// next period. The finally restores the shared static for later tests.
			Conditions.frostbiteChanceInt = 0;
			for (int i = 0; i < 3000; i++) {
				waitPeriod("FrostbiteDamageDelay");
			}
			assertFalse(Conditions.frostbitten.contains("Steve"));
			Conditions.frostbiteChanceInt = 2000;
			waitPeriod("FrostbiteDamageDelay");
		} finally {
			Conditions.frostbiteChanceInt = chance;
		}
		assertTrue(Conditions.frostbitten.contains("Steve"));
		assertTrue(saw("[Steve] Condition> The frost gets to you! You must find a cure"));
	}

	@Test
	void mystophobiaBringsSlownessBlindnessOrNausea() {
		Player steve = join("Steve");
		Player alex = join("Alex");
		Conditions.mystified.add("Steve");
		// Runs at most 30 periods and stops once any effect appears. Alex, who is not in the list,
		// gets none.
		for (int i = 0; i < 30 && steve.getActivePotionEffects().isEmpty(); i++) {
			waitPeriod("MystophobiaDelay");
		}
		assertFalse(steve.getActivePotionEffects().isEmpty());
		assertTrue(alex.getActivePotionEffects().isEmpty());
	}

	@Test
	void vertigoStrikesOnlyAtItsHeight() {
		Player steve = join("Steve");
		// 500 steps of 20 ticks at the join height give no nausea. At VertigoHeight nausea must
		// appear within 3000 steps, at amplifier 1.
		for (int i = 0; i < 500; i++) {
			server.tick(20);
		}
		assertNull(steve.getPotionEffect(PotionEffectType.CONFUSION));
		run("set Steve y " + plugin.getConfig().getInt("VertigoHeight"));
		for (int i = 0; i < 3000 && steve.getPotionEffect(PotionEffectType.CONFUSION) == null; i++) {
			server.tick(20);
		}
		assertEquals(1, amplifier(steve, PotionEffectType.CONFUSION));
	}

	@Test
	void thalassophobiaSlowsMoreAsAirRunsOut() {
		Player steve = join("Steve");
		run("set Steve air 17", "wait 20");
		assertNull(steve.getPotionEffect(PotionEffectType.SLOW));
		int amplifier = 1;
		// Air 17 gives no slowness. Air 12, 7, 3 and -4 give amplifiers 1, 2, 3 and 4 in turn.
		for (int air : new int[] { 12, 7, 3, -4 }) {
			run("set Steve air " + air, "wait 20");
			assertEquals(amplifier++, amplifier(steve, PotionEffectType.SLOW));
		}
	}

	@Test
	void hungerSlowsMoreAsFoodRunsOut() {
		Player steve = join("Steve");
		run("set Steve food 5", "wait 20");
		assertNull(steve.getPotionEffect(PotionEffectType.SLOW));
		int amplifier = 0;
		// Food 5 gave no slowness. Food 6, 4, 2 and 0 then give amplifiers 0, 1, 2 and 3 in turn.
		for (int food : new int[] { 6, 4, 2, 0 }) {
			run("set Steve food " + food, "wait 20");
			assertEquals(amplifier++, amplifier(steve, PotionEffectType.SLOW));
		}
	}
}
