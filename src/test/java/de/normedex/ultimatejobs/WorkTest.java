/*
 * Checks, job by job, that the job's work pays the expected coins and that other actions pay
 * nothing, by playing host verb lines through run and comparing the shown lines with expected
 * lists. Every test calls work with a number first; pays gives the list for one payment message,
 * and NOTHING the list for no output. Some tests change a config setting or deny a WorldGuard flag
 * midway, so later assertions rely on earlier steps.
 */
package de.normedex.ultimatejobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Each job pays for its own work, only in its job, world and region. */
class WorkTest extends PluginTest {
	/**
	 * Compared with assertEquals, so any empty list that run returns matches it.
	 */
	private static final List<String> NOTHING = List.of();

	/**
	 * Takes the amount already as text with two decimals, as the message shows it, e.g. "0.50".
	 */
	private static List<String> pays(String money) {
		return List.of(says("§a+" + money + " coins"));
	}

	@Test
	void minerPaysForBrokenOresButNotOncePlayerPlacedOnes() {
		work(10);
		assertEquals(pays("1.00"), run("break Steve STONE 1 1 1"));
		assertEquals(pays("3.00"), run("break Steve IRON_ORE 1 1 1"));
		assertEquals(NOTHING, run("break Steve DIRT 1 1 1"));
		// A player-placed block pays nothing when broken; breaking the same position again pays
		// 1.00, so the mark is gone after that first break.
		assertEquals(NOTHING, run("place Steve STONE 2 2 2", "wait 1", "break Steve STONE 2 2 2"));
		assertEquals(pays("1.00"), run("break Steve STONE 2 2 2"));
		// The three paid breaks sum to 5.00, so a balance of 1005.0 means 1000 before them.
		assertEquals(List.of(says("§7Your exp as §7Miner§7: §e5§7/§e10"), "[Steve] balance: 1005.0"), run("cmd Steve jobs exp", "balance Steve"));
	}

	@Test
	void woodcutterPaysForLogsButNotOncePlayerPlacedOnes() {
		work(11);
		assertEquals(pays("1.00"), run("break Steve OAK_LOG 1 1 1"));
		assertEquals(NOTHING, run("place Steve BIRCH_LOG 2 2 2", "hand Steve AIR", "wait 1", "break Steve BIRCH_LOG 2 2 2"));
		assertEquals(pays("1.00"), run("break Steve BIRCH_LOG 2 2 2"));
	}

	@Test
	void builderPaysForPlacing() {
		work(12);
		assertEquals(pays("1.00"), run("place Steve BRICKS 1 1 1"));
		assertEquals(NOTHING, run("place Steve OAK_LOG 1 1 2", "break Steve BRICKS 1 1 1"));
	}

	@Test
	void hunterPaysForListedMobsAndForSpawnerMobsOnlyIfSet() {
		work(13);
		// The spawn line comes from the host's world, so it shows even when the kill pays nothing.
		assertEquals(List.of("[world] spawned ZOMBIE", says("§a+2.00 coins")), run("kill Steve ZOMBIE", "wait 1"));
		assertEquals(List.of("[world] spawned COW"), run("kill Steve COW", "wait 1"));
		assertEquals(List.of("[world] spawned CREEPER"), run("kill Steve CREEPER spawner", "wait 1"));
		config().set("Jobs.Hunter.Get_Money_If_Mob_Is_From_Spawner", true);
		assertEquals(List.of("[world] spawned CREEPER", says("§a+3.00 coins")), run("kill Steve CREEPER spawner", "wait 1"));
	}

	@Test
	void fisherPaysForListedCatches() {
		work(14);
		// The host passes everything after the player name as the catch, so a name may hold
		// spaces.
		assertEquals(pays("3.00"), run("fish Steve Raw Salmon"));
		assertEquals(NOTHING, run("fish Steve Old Boot"));
	}

	@Test
	void crafterPaysForListedItems() {
		work(15);
		assertEquals(pays("1.00"), run("craft Steve CHEST"));
		assertEquals(NOTHING, run("craft Steve BREAD"));
	}

	@Test
	void enchanterPaysForListedLevelCosts() {
		work(16);
		assertEquals(pays("2.00"), run("enchant Steve 2"));
		assertEquals(NOTHING, run("enchant Steve 30"));
	}

	@Test
	void blacksmithPaysForEachItemOfAnAnvilResult() {
		work(19);
		// One payment of 2.00 for each item of the two-item result.
		assertEquals(List.of("[Steve] opens: Repair & Name", says("§a+2.00 coins"), says("§a+2.00 coins"), "[Steve] balance: 704.0"),
				run("anvil Steve DIAMOND_SWORD 2", "balance Steve"));
	}

	@Test
	void diggerPaysForListedBlocks() {
		work(20);
		assertEquals(pays("0.50"), run("break Steve GRAVEL 1 1 1"));
		assertEquals(NOTHING, run("break Steve STONE 1 1 1"));
	}

	@Test
	void shepherdPaysByWoolColour() {
		work(21);
		assertEquals(List.of("[world] spawned SHEEP", says("§a+2.00 coins")), run("shear Steve BLACK"));
		assertEquals(List.of("[world] spawned SHEEP"), run("shear Steve RED"));
	}

	@Test
	void breederPaysForRipeCropsOnly() {
		work(22);
		// Crops pay only when broken ripe, and the ripe mark means nothing on a non-crop block.
		assertEquals(NOTHING, run("break Steve CARROTS 1 1 1"));
		assertEquals(pays("1.00"), run("break Steve CARROTS 1 1 1 ripe"));
		assertEquals(NOTHING, run("break Steve STONE 1 1 1 ripe"));
	}

	@Test
	void milkmanPaysForFillingABucketFromANonLiquid() {
		work(23);
		run("hand Steve BUCKET");
		assertEquals(pays("1.00"), run("fill Steve AIR"));
		assertEquals(NOTHING, run("fill Steve WATER"));
	}

	@Test
	void bakerPaysForListedFood() {
		work(24);
		assertEquals(pays("3.00"), run("craft Steve CAKE"));
		assertEquals(NOTHING, run("craft Steve CHEST"));
	}

	@Test
	void workPaysOnlyInTheActiveJobAndInEnabledWorldsWhereTheFlagAllows() {
		work(10);
		assertEquals(List.of("[world] spawned ZOMBIE"), run("break Steve GRAVEL 1 1 1", "craft Steve CAKE", "kill Steve ZOMBIE", "wait 1"));
		run("world Steve world_nether");
		assertEquals(NOTHING, run("break Steve STONE 1 1 1"));
		// A flag denied in world_nether does not touch world, so here the break pays again.
		run("world Steve world", "deny world_nether can-work-miner");
		assertEquals(pays("1.00"), run("break Steve STONE 1 1 1"));
		run("deny world can-work-miner");
		assertEquals(NOTHING, run("break Steve STONE 1 1 1"));
		config().set("GUI.Player_Gets_In_Job_If_Bought", true);
		// Flags are looked up case-insensitively, so can-work-Hunter finds the registered flag,
		// whose own name is what gets denied.
		run("cmd Steve jobs", "click Steve 13", "deny world can-work-Hunter");
		assertEquals(List.of("[world] spawned ZOMBIE"), run("kill Steve ZOMBIE", "wait 1"));
	}
}
