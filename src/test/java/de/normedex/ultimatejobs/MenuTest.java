/*
 * Checks the jobs menu through the console host. It covers what each slot shows for bought, priced
 * and active jobs, buying with Vault money, joining and leaving by clicks, the close click mode
 * and the PlaceholderAPI texts. slot lists the inventory again with "inv Steve", so each call
 * reflects the clicks made before it.
 */
package de.normedex.ultimatejobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class MenuTest extends PluginTest {

	/** The menu's line for that slot. */
	private String slot(int slot) {
		List<String> out = run("inv Steve");
		// Gives null for an empty slot, such as 27 while Steve has no job.
		return out.stream().filter(line -> line.startsWith("  " + slot + ": ")).findFirst().orElse(null);
	}

	@Test
	void menuShowsEachJobsStateAndBuysFreeJobsOnFirstOpen() {
		config().set("Messages.GUI_Sounds", List.of("OPEN:BLOCK_CHEST_OPEN:0.5:1.5"));
		assertEquals(List.of("[Steve] opens: §8Jobs", "[Steve] sound: BLOCK_CHEST_OPEN"), run("join Steve", "cmd Steve jobs"));
		assertEquals("  10: IRON_PICKAXE '§7Miner' [§7Break stone and ores., §aBought, click to work here]", slot(10));
		assertEquals("  12: BRICKS '§cBuilder' [§7Place blocks., §cPrice: 100 coins]", slot(12));
		assertEquals("  31: BARRIER '§cClose' []", slot(31));
		assertEquals("  0: GRAY_STAINED_GLASS_PANE ' ' []", slot(0));
		assertEquals("  35: BOOK '§6Steve' [§7Choose a job to earn money.]", slot(35));
		assertNull(slot(27));
		// Opening the menu buys the free Miner, storing its id 1. The Builder, priced 100, stays
		// unbought.
		assertEquals("1", UltimateJobs.data.get(STEVE, "Bought.Miner"));
		assertNull(UltimateJobs.data.get(STEVE, "Bought.Builder"));

		run("click Steve 10");
		// The active job glows, the leave door appears in slot 27, and the book shows level 1 of 4
		// and exp 0.0 of 10.
		assertEquals("  10: IRON_PICKAXE '§7Miner' [§7Break stone and ores., §aYou work here] glowing", slot(10));
		assertEquals("  27: OAK_DOOR '§cLeave your job' []", slot(27));
		assertEquals("  35: BOOK '§6Steve' [§7Level: §e1§7/§e4, §7Exp: §e0.0§7/§e10]", slot(35));
	}

	@Test
	void buyingNeedsTheWholePriceAndWithdrawsIt() {
		run("join Steve", "money Steve 99", "cmd Steve jobs");
		// 99 is one short of the price of 100, so the balance is untouched. With exactly 100 the
		// buy succeeds and leaves 0.0, but the job is not made active.
		assertEquals(List.of(says("§cYou do not have enough money for this job."), "[Steve] balance: 99.0"),
				run("click Steve 12", "balance Steve"));
		assertEquals(List.of(says("§7You bought the job §cBuilder§7."), "[Steve] opens: §8Jobs", "[Steve] balance: 0.0"),
				run("money Steve 100", "click Steve 12", "balance Steve"));
		assertEquals("  12: BRICKS '§cBuilder' [§7Place blocks., §aBought, click to work here]", slot(12));
		assertEquals(0, JobAPI.getJobActiveByID(UUID.fromString(STEVE)));
	}

	@Test
	void joiningABoughtJobLeavesTheOthers() {
		run("join Steve", "cmd Steve jobs");
		// The first click joins the Miner. A second click is refused, and clicking slot 11
		// switches the active job to id 2.
		assertEquals(List.of(says("§7You now work as §7Miner§7."), "[Steve] opens: §8Jobs"), run("click Steve 10"));
		assertEquals(List.of(says("§cYou already work in this job.")), run("click Steve 10"));
		run("click Steve 11");
		assertEquals(2, JobAPI.getJobActiveByID(UUID.fromString(STEVE)));
		assertTrue(slot(10).endsWith("§aBought, click to work here]"));
		assertTrue(slot(11).endsWith("glowing"));
		assertEquals(List.of(says("§7You left your job."), "[Steve] opens: §8Jobs"), run("click Steve 27"));
		assertEquals(0, JobAPI.getJobActiveByID(UUID.fromString(STEVE)));
		assertEquals(List.of("[Steve] closes inventory"), run("click Steve 31"));
	}

	@Test
	void clickModeCloseAndGettingInTheJobOnBuying() {
		// In close mode the menu closes after a buy instead of reopening. With
		// Player_Gets_In_Job_If_Bought the Builder, id 3, becomes active, and with it off the next
		// buy keeps id 3.
		config().set("GUI.On_Click_Mode", "close");
		config().set("GUI.Player_Gets_In_Job_If_Bought", true);
		run("join Steve", "money Steve 100", "cmd Steve jobs");
		assertEquals(List.of(says("§7You bought the job §cBuilder§7."), "[Steve] closes inventory"), run("click Steve 12"));
		assertEquals(3, JobAPI.getJobActiveByID(UUID.fromString(STEVE)));
		config().set("GUI.Player_Gets_In_Job_If_Bought", false);
		run("money Steve 100", "cmd Steve jobs", "click Steve 14");
		assertEquals(3, JobAPI.getJobActiveByID(UUID.fromString(STEVE)));
	}

	@Test
	void placeholdersShowTheJobOrTheNoJobTexts() {
		run("join Steve");
		// Without a job, exp and level show '-', and the unknown identifier "other" comes back as
		// "other".
		assertEquals(List.of("[Steve] papi: §7No job/§7/-/-/other"),
				run("papi Steve %UltimateJobs_job%/%UltimateJobs_cl%/%UltimateJobs_exp%/%UltimateJobs_level%/%UltimateJobs_other%"));
		run("cmd Steve jobs", "click Steve 20", "break Steve DIRT 1 1 1");
		// After one dirt break as Digger the exp reads 1.0.
		assertEquals(List.of("[Steve] papi: Digger/§6/1.0/1 Digger"),
				run("papi Steve %UltimateJobs_current%/%UltimateJobs_color%/%UltimateJobs_exp%/%UltimateJobs_level% %UltimateJobs_job%"));
	}
}
