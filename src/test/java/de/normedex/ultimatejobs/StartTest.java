/*
 * Checks start-up and persistence. The default config is written, the menu lists each of the 13
 * jobs once, and the first join stores the player. Data survives a stop and a new console on the
 * same folder. Without a Vault economy the plug-in disables itself.
 */
package de.normedex.ultimatejobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.Console;

class StartTest extends PluginTest {

	@Test
	void startsWithDefaultConfigAndOpensTheMenuOfThe13Jobs() {
		assertTrue(new File(folder, "plugins/UltimateJobs/config.yml").exists());
		List<String> out = run("join Steve", "cmd Steve jobs", "inv Steve");
		assertEquals("[Steve] opens: §8Jobs", out.get(0));
		assertTrue(out.contains("[Steve] inventory: §8Jobs"));
		String[] jobs = { "Miner", "Woodcutter", "Builder", "Hunter", "Fisher", "Crafter", "Enchanter", "Blacksmith", "Digger",
				"Shepherd", "Breeder", "Milkman", "Baker" };
		for (String job : jobs) {
			// The pattern allows one or two colour codes before the job name, and each job must
			// match exactly one slot line.
			assertEquals(1, out.stream().filter(line -> line.matches("  \\d+: \\w+ '§.§?" + job + "'.*")).count(), job);
		}
	}

	@Test
	void firstJoinStoresThePlayerAndStopAndStartKeepTheData() throws Exception {
		run("join Steve");
		assertTrue(UltimateJobs.data.existplayer(UUID.fromString(STEVE)));
		assertTrue(UltimateJobs.data.PlayerIsInPlayerList("Steve"));
		// The name lookup ignores case, and an unknown name gives null.
		assertEquals(STEVE, UltimateJobs.data.getUUIDByName("STEVE"));
		assertNull(UltimateJobs.data.getUUIDByName("Alex"));
		work(20);
		run("break Steve DIRT 1 1 1");
		UltimateJobs.data.setLevel(STEVE, 9, 2);

		// Stopping saves data.yml. The new console reads it back: level 2, 1 of 30 exp and
		// Bought.Digger set to 9.
		console.stop();
		console = new Console(folder);
		assertTrue(UltimateJobs.data.PlayerIsInPlayerList("Steve"));
		assertEquals(List.of(says("§7Your level as §6Digger§7: §e2"), says("§7Your exp as §6Digger§7: §e1§7/§e30")),
				run("join Steve", "cmd Steve jobs level", "cmd Steve jobs exp"));
		assertEquals("9", UltimateJobs.data.get(STEVE, "Bought.Digger"));
	}

	@Test
	void withoutAnEconomyThePluginDisablesItself() throws Exception {
		// A bare server with no economy registered, so enabling ends with the plug-in disabled.
		org.bukkit.Server server = new org.bukkit.Server(folder);
		org.bukkit.plugin.java.JavaPlugin plugin = server.loadPlugin();
		server.getPluginManager().enablePlugin(plugin);
		assertFalse(server.getPluginManager().isPluginEnabled("UltimateJobs"));
	}
}
