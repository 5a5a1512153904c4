/*
 * Fires hits and other damage through the test console and checks what the damage listeners do.
 * The checks cover which names go into the condition lists, which effects and particles players
 * see, and the health that results. Chances are set in the live config to 0 or 99 to push a roll
 * one way. Where 99 is used with two hits, the list must still hold the name only once.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Hits by players and mobs (EntityDamageEntity), and falls, blocks and explosions (EntityDamage). */
class DamageTest extends PluginTest {

	@Test
	void aPlayersHitRollsBleedingAndShowsBothTheBlood() {
		join("Steve");
		join("Alex");
		set("BleedingChance", 0);
		// In a hit command the first name is the one hurt and the second the attacker, as the
		// bleeding list shows. Both players see the blood particles.
		run("hit Steve Alex");
		assertTrue(Conditions.bleeding.isEmpty());
		assertTrue(saw("[Steve] sees 20 BLOCK_DUST of REDSTONE_BLOCK:0"));
		assertTrue(saw("[Alex] sees 20 BLOCK_DUST of REDSTONE_BLOCK:0"));
		set("BleedingChance", 99);
		// Two hits at chance 99 leave Steve in the bleeding list just once, along with the warning
		// line.
		run("hit Steve Alex", "hit Steve Alex");
		assertEquals(List.of("Steve"), Conditions.bleeding);
		assertTrue(saw("[Steve] Condition> You are now bleeding! Get a bandage fast to stop it!"));
	}

	@Test
	void aZombiesHitRollsInfection() {
		join("Steve");
		set("InfectionChance", 99);
		// A zombie's hit rolls infection, and two hits still leave one entry.
		run("hit Steve ZOMBIE", "hit Steve ZOMBIE");
		assertEquals(List.of("Steve"), Conditions.infected);
	}

	@Test
	void anEndermanMystifiesThenHitsHarder() {
		Player steve = join("Steve");
		set("MystophobiaChance", 99);
		// The trailing 1 is the hit's damage. The first hit takes Steve from 20 to 19 and
		// mystifies him. The second, on a mystified player, takes 3 points, from 19 to 16.
		run("hit Steve ENDERMAN 1");
		assertEquals(List.of("Steve"), Conditions.mystified);
		assertEquals(19, steve.getHealth());
		run("hit Steve ENDERMAN 1");
		assertEquals(16, steve.getHealth());
	}

	@Test
	void aSpiderMakesArachnophobicThenHitsHarder() {
		Player steve = join("Steve");
		set("ArachnophobiaChance", 99);
		// Traced as for the enderman: 20 to 19 on the hit that makes him arachnophobic, then 19 to
		// 16 on the next.
		run("hit Steve SPIDER 1");
		assertEquals(List.of("Steve"), Conditions.arachnophobic);
		assertTrue(saw("[Steve] Condition> A strange fear of spiders arrises!"));
		assertEquals(19, steve.getHealth());
		run("hit Steve SPIDER 1");
		assertEquals(16, steve.getHealth());
	}

	@Test
	void aSlimeSlows() {
		Player steve = join("Steve");
		set("SlimedChance", 99);
		// A slime hit at chance 99 gives slowness at amplifier 1 and slime particles.
		run("hit Steve SLIME");
		assertEquals(1, amplifier(steve, PotionEffectType.SLOW));
		assertTrue(saw("[Steve] sees 20 SLIME"));
	}

	@Test
	void onlyAHeavyFallRollsBleeding() {
		join("Steve");
		join("Alex");
		set("BleedingChance", 99);
		// A fall of 7 does not roll bleeding, but 8 does while Bleeding.FallDamageBleeding is
		// true. With that option false, even a fall of 8 is skipped.
		run("hurt Steve FALL 7");
		assertTrue(Conditions.bleeding.isEmpty());
		set("Bleeding.FallDamageBleeding", false);
		run("hurt Alex FALL 8");
		assertTrue(Conditions.bleeding.isEmpty());
		set("Bleeding.FallDamageBleeding", true);
		run("hurt Steve FALL 8");
		assertEquals(List.of("Steve"), Conditions.bleeding);
	}

	@Test
	void blockDamageRollsBleedingForAPlayerNotYetBleeding() {
		join("Steve");
		set("BleedingChance", 99);
		// Contact damage rolls bleeding only for a player not yet in the list, so two hits give
		// one entry and the warning.
		run("hurt Steve CONTACT 1", "hurt Steve CONTACT 1");
		assertEquals(List.of("Steve"), Conditions.bleeding);
		assertTrue(saw("[Steve] Condition> You are now bleeding! Get a bandage fast to stop it!"));
	}

	@Test
	void aHitOrExplosionCancelledByAnotherPluginChangesNothing() {
		Player steve = join("Steve");
		Player alex = join("Alex");
		set("BleedingChance", 99);
		// These events are built directly and cancelled before callEvent, as another plugin would
		// cancel them. The listeners must then add no name, no effect and no blood particles.
		EntityDamageEvent hit = new EntityDamageByEntityEvent(alex, steve, DamageCause.ENTITY_ATTACK, 1);
		EntityDamageEvent blast = new EntityDamageEvent(steve, DamageCause.ENTITY_EXPLOSION, 1);
		for (EntityDamageEvent event : List.of(hit, blast)) {
			event.setCancelled(true);
			server.getPluginManager().callEvent(event);
		}
		assertTrue(Conditions.bleeding.isEmpty());
		assertTrue(steve.getActivePotionEffects().isEmpty());
		assertTrue(server.getLines().stream().noneMatch(line -> line.contains("BLOCK_DUST")));
	}

	@ParameterizedTest
	@ValueSource(strings = { "FALLING_BLOCK", "ENTITY_EXPLOSION", "BLOCK_EXPLOSION" })
	void fallingBlocksAndExplosionsSlow(String cause) {
		Player steve = join("Steve");
		// Each of these causes gives slowness at amplifier 1 from a single point of damage, with
		// no chance set by the test.
		run("hurt Steve " + cause + " 1");
		assertEquals(1, amplifier(steve, PotionEffectType.SLOW));
	}
}
