/*
 * Kills players through the test console, or by calling PlayerDeathEvent directly, and checks what
 * the death listener broadcasts, spawns and clears. A condition with death messages may broadcast
 * any of its three lines, so the test accepts any of them. A message other than the plain death
 * line is left as it was.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PlayerDeathTest extends PluginTest {

	/**
	 * Each row names a public static field of Conditions and its possible messages, separated by
	 * |.
	 */
	@ParameterizedTest
	@CsvSource({ "bleeding, has bled to death|bled out|died to chronic bleeding",
			"infected, has fallen to zombie infection|forgot not to hug a zombie|forgot what the cure does",
			"frostbitten, has frozen over|died due to frostbite|stayed in a cold biome too long",
			"foodPoisoned, has died of food poisoning|may have ate too much raw beef|lost their apetite due to food poisoning",
			"malaria, has died of malaria|was around too many mosquitos|tried to befriend the mosquitos" })
	void aGenericDeathGetsTheConditionsMessage(String condition, String messages) throws ReflectiveOperationException {
		join("Steve");
		@SuppressWarnings("unchecked")
		List<String> list = (List<String>) Conditions.class.getField(condition).get(null);
		list.add("Steve");
		run("die Steve");
		assertTrue(List.of(messages.split("\\|")).stream().anyMatch(message -> saw("[broadcast] Steve " + message)), server.getLines().toString());
		// One matching broadcast must be present, and the failure message prints every line seen.
		// The dead player's name must also be gone from the list.
		assertTrue(list.isEmpty());
	}

	@Test
	void anotherDeathMessageIsKept() {
		Player steve = join("Steve");
		Conditions.bleeding.add("Steve");
		// A death message other than the plain one stays as it was set, even for a bleeding
		// player.
		PlayerDeathEvent event = new PlayerDeathEvent(steve, "Steve fell from a high place");
		server.getPluginManager().callEvent(event);
		assertEquals("Steve fell from a high place", event.getDeathMessage());
	}

	@Test
	void anInfectedDeathLeavesAZombieInTheirGear() {
		Player steve = join("Steve");
		ItemStack helmet = new ItemStack(Material.WOOL);
		// Armour slots run boots, leggings, chestplate, helmet, so index 3 is the helmet.
		steve.getInventory().setArmorContents(new ItemStack[] { null, null, null, helmet });
		run("hold Steve Bandage");
		ItemStack held = steve.getItemInHand();
		Conditions.infected.add("Steve");
		run("die Steve");
		// The zombie is the only entity in the world after the death. It must carry the same
		// ItemStack objects, which the test checks by identity.
		Zombie zombie = (Zombie) server.getWorld().getEntities().get(0);
		assertEquals(ChatColor.DARK_GREEN + "Steve", zombie.getCustomName());
		assertTrue(zombie.isCustomNameVisible());
		assertSame(helmet, zombie.getEquipment().getArmorContents()[3]);
		assertSame(held, zombie.getEquipment().getItemInHand());
	}

	@Test
	void deathClearsEveryConditionAndShowsTheKillerTheBlood() {
		join("Steve");
		join("Alex");
		for (List<String> list : List.of(Conditions.vaccinated, Conditions.mystified, Conditions.hungry, Conditions.arachnophobic)) {
			list.add("Steve");
		}
		// The second name makes Alex the killer, and he sees 50 blood particles. These four lists
		// have no message of their own, so the broadcast stays "Steve died". No zombie spawns,
		// since Steve was not infected.
		run("die Steve Alex");
		assertTrue(saw("[broadcast] Steve died"));
		assertTrue(saw("[Alex] sees 50 BLOCK_DUST of REDSTONE_BLOCK:0"));
		assertTrue(Conditions.vaccinated.isEmpty() && Conditions.mystified.isEmpty() && Conditions.hungry.isEmpty()
				&& Conditions.arachnophobic.isEmpty());
		assertTrue(server.getWorld().getEntities().isEmpty());
	}
}
