/*
 * Tests /pcconfig list, set and reload against the plugin's live config, each subcommand behind
 * its own permission: conditions.config.list, conditions.config.set and conditions.reload.
 * PluginTest reloads the config before each test, so a value written by set lasts for one test
 * only. The file's values, such as BleedDamage 1 and VertigoEnabled true, are what the assertions
 * compare against.
 */
package me.choco.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigCommandTest extends PluginTest {

	/**
	 * This refusal line is shared by all three subcommands' permission checks and is matched
	 * character for character.
	 */
	static final String NO_PERMISSION = "[Steve] Conditions> You do not have the sufficient permisions for this command";

	@BeforeEach
	void steve() {
		join("Steve");
	}

	@Test
	void listNeedsItsPermissionAndOneArgument() {
		run("Steve /pcconfig list");
		assertTrue(saw(NO_PERMISSION));
		// The perm command grants the permission. An extra word after list is refused before any
		// option is printed.
		run("perm Steve conditions.config.list", "Steve /pcconfig list extra");
		assertTrue(saw("[Steve] Conditions> Invalid arguments specified"));
		assertFalse(saw("[Steve] BleedDamage: 1"));
		run("Steve /pcconfig list");
		assertTrue(saw("[Steve] BleedDamage: 1"));
		assertTrue(saw("[Steve] FoodPoisoningEnabled: true"));
	}

	@Test
	void setStoresNumbersAndBooleans() {
		FileConfiguration config = plugin.getConfig();
		// Without conditions.config.set the value stays unset, as the later assertions rely on.
		run("Steve /pcconfig set BleedDamage 4");
		assertTrue(saw(NO_PERMISSION));
		// The value 4 is stored as an int, not a string, and FALSE in capitals is accepted as a
		// boolean.
		run("perm Steve conditions.config.set", "Steve /pcconfig set BleedDamage 4", "Steve /pcconfig set VertigoEnabled FALSE");
		assertTrue(config.isInt("BleedDamage"));
		assertEquals(4, config.getInt("BleedDamage"));
		assertTrue(saw("[Steve] Conditions> Configuration option BleedDamage successfully set to 4"));
		assertFalse(config.getBoolean("VertigoEnabled"));
		run("Steve /pcconfig set VertigoEnabled true");
		assertTrue(config.getBoolean("VertigoEnabled"));
	}

	@Test
	void setRefusesWrongValuesUnknownOptionsAndNoValue() {
		FileConfiguration config = plugin.getConfig();
		// Each bad set gets its own message and leaves the config as the file had it. The cases
		// are a word for a number option, a non-boolean for a boolean option, an unknown option, a
		// missing value and a missing option name.
		run("perm Steve conditions.config.set", "Steve /pcconfig set BleedDamage four", "Steve /pcconfig set VertigoEnabled maybe",
				"Steve /pcconfig set Sneezing 3", "Steve /pcconfig set BleedDamage", "Steve /pcconfig set");
		assertTrue(saw("[Steve] Conditions> Configuration option BleedDamage is a number value"));
		assertTrue(saw("[Steve] Conditions> Configuration option VertigoEnabled is a true or false value"));
		assertTrue(saw("[Steve] Conditions> ERROR: Configuration option Sneezing not found"));
		assertTrue(saw("[Steve] Conditions> Please specify a value to set for BleedDamage"));
		assertTrue(saw("[Steve] Conditions> /pcconfig set <option> <value>"));
		assertEquals(1, config.getInt("BleedDamage"));
		assertTrue(config.getBoolean("VertigoEnabled"));
		assertFalse(config.contains("Sneezing"));
	}

	@Test
	void reloadBringsBackTheFilesValues() {
		// With only conditions.config.set, reload is refused and the set value 4 stays. After
		// conditions.reload is granted, reload reads the file back and BleedDamage returns to 1.
		run("perm Steve conditions.config.set", "Steve /pcconfig set BleedDamage 4", "Steve /pcconfig reload");
		assertTrue(saw(NO_PERMISSION));
		assertEquals(4, plugin.getConfig().getInt("BleedDamage"));
		run("perm Steve conditions.reload", "Steve /pcconfig reload");
		assertEquals(1, plugin.getConfig().getInt("BleedDamage"));
	}

	@Test
	void theConsoleAndAMissingSubcommandGetTheUsage() {
		// The console gets the usage line without a prefix even for a valid subcommand. A player
		// with no subcommand gets it with the Conditions prefix.
		run("console /pcconfig list", "Steve /pcconfig");
		assertTrue(saw("[console] /pcconfig <list|set|reload>"));
		assertTrue(saw("[Steve] Conditions> /pcconfig <list|set|reload>"));
	}
}
