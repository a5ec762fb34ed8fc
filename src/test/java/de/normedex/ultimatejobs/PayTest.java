/*
 * Breaks gravel as Steve in the Digger job (menu slot 20, job id 9) and checks each form of the
 * pay message, the permission multipliers and the level-up rewards. Exp and levels are seeded
 * straight into the data store to put Steve just under or at a level's need. "wait" advances
 * server ticks so scheduled tasks such as the boss bar countdown get to run.
 */
package de.normedex.ultimatejobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The pay message, the multipliers and the level-up, on the digger's gravel (0.5 money, 1 exp). */
class PayTest extends PluginTest {

	@Test
	void bossBarCountsDownOnceASecondAndIsRemoved() {
		config().set("Jobs_Money_Message.Money_M_Type", "BOSSBAR");
		work(20);
		String bar = "[Steve] bossbar: §a+0.50 coins §7(+1.00 exp) ";
		assertEquals(List.of(bar + "(100%)"), run("break Steve GRAVEL 1 1 1"));
		// On a three-second bar the progress goes 3/3, 2/3 and 1/3 at ticks 0, 20 and 40, and the
		// bar is removed at tick 60. Nothing follows, so the countdown stops.
		assertEquals(List.of(bar + "(100%)", bar + "(67%)", bar + "(33%)", "[Steve] bossbar: removed"), run("wait 60"));
		assertEquals(List.of(), run("wait 100"));
	}

	@Test
	void actionBarOrNoMessage() {
		config().set("Jobs_Money_Message.Money_M_Type", "ACTIONBAR");
		work(20);
		assertEquals(List.of("[Steve] actionbar: §a+0.50 coins §7(+1.00 exp)"), run("break Steve GRAVEL 1 1 1"));
		config().set("Jobs_Money_Message.Money_M_Enabled", false);
		// With the message off only the balance shows: 1000 + 0.5 + 0.5 = 1001.0.
		assertEquals(List.of("[Steve] balance: 1001.0"), run("break Steve GRAVEL 1 1 1", "balance Steve"));
	}

	@Test
	void permissionMultipliersScaleMoneyAndExp() {
		work(20);
		// The vip permission doubles the pay to +1.00 coins.
		run("perm Steve ultimatejobs.multiplier.vip");
		assertEquals(List.of(says("§a+1.00 coins"), says("§7Your exp as §6Digger§7: §e2§7/§e10")), run("break Steve GRAVEL 1 1 1", "cmd Steve jobs exp"));
		config().set("Reward_Multiplier_By_Permission.Options.Use", false);
		// Format_Money sets the decimals, here three.
		config().set("Plugin.Format_Money", "0.000");
		assertEquals(List.of(says("§a+0.500 coins")), run("break Steve GRAVEL 1 1 1"));
		config().set("Reward_Multiplier_By_Permission.Options.Use", true);
		// Steve lacks the "nobody" permissions, so the money stays at the base 0.500.
		config().set("Reward_Multiplier_By_Permission.Options.List", List.of("MONEY:nobody:2", "EXP:nobody:2"));
		assertEquals(List.of(says("§a+0.500 coins"), says("§7Your exp as §6Digger§7: §e5§7/§e10")), run("break Steve GRAVEL 1 1 1", "cmd Steve jobs exp"));
	}

	@Test
	void levelUpOnThePayoutAfterTheNeedIsReachedGrantsMoney() {
		work(20);
		// 9 + 1 exp meets the need of 10 without levelling up. The level-up comes on the next
		// payout.
		UltimateJobs.data.setExp(STEVE, 9, 9.0);
		assertEquals(List.of(says("§a+0.50 coins")), run("break Steve GRAVEL 1 1 1"));
		assertEquals(List.of("[world] spawned FIREWORK", "[Steve] sound: ENTITY_PLAYER_LEVELUP", "[Steve] title: §6Digger | §7Level 2",
				says("§a+0.50 coins"), "[Steve] balance: 1101.0"), run("break Steve GRAVEL 1 1 1", "balance Steve"));
		// At level 2 a break pays 0.75, which is 1.5 times the base 0.5.
		assertEquals(List.of(says("§a+0.75 coins"), says("§7Your exp as §6Digger§7: §e2§7/§e30")), run("break Steve GRAVEL 1 1 1", "cmd Steve jobs exp"));
	}

	@Test
	void levelUpGrantsExpLevelsOrRunsACommand() {
		work(20);
		UltimateJobs.data.setLevel(STEVE, 9, 2);
		UltimateJobs.data.setExp(STEVE, 9, 30.0);
		// The level-3 reward grants experience levels, and the level-4 reward runs a console
		// command.
		assertTrue(run("break Steve GRAVEL 1 1 1").contains("[Steve] xp level: 5"));
		UltimateJobs.data.setExp(STEVE, 9, 60.0);
		assertTrue(run("break Steve GRAVEL 1 1 1").contains("console: say Steve is a master now"));
		// Even 1000 exp stops at level 4, the last level.
		UltimateJobs.data.setExp(STEVE, 9, 1000.0);
		run("break Steve GRAVEL 1 1 1");
		assertEquals(List.of(says("§7Your level as §6Digger§7: §e4")), run("cmd Steve jobs level"));
	}

	@Test
	void levelUpFiresTheEventAndPostsToDiscord() throws Exception {
		List<String> posts = new ArrayList<>();
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		web.createContext("/", exchange -> {
			posts.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		web.start();
		try {
			config().set("Levels.Level_Message_For_Discord", true);
			config().set("Levels.Discord_Webhook", "http://127.0.0.1:" + web.getAddress().getPort() + "/");
			config().set("Levels.Firework", false);
			config().set("Levels.Sound", false);
			config().set("Levels.Title", false);
			work(20);
			// 10 exp meets the need, so the single break levels Steve up to Worker.
			UltimateJobs.data.setExp(STEVE, 9, 10.0);
			List<Object> events = new ArrayList<>();
			console.server.getPluginManager().registerEvents(new org.bukkit.event.Listener() {
				@org.bukkit.event.EventHandler
				public void on(de.normedex.ultimatejobs.customevents.PlayerLevelChangeEvent e) {
					events.add(e.p.getName());
				}
			}, UltimateJobs.getPlugin());
			assertEquals(List.of(says("§a+0.50 coins")), run("break Steve GRAVEL 1 1 1"));
			assertEquals(List.of("Steve"), events);
			// The webhook gets exactly one POST with the escaped JSON body.
			assertEquals(List.of("POST {\"content\": \"Steve reached the level Worker!\"}"), posts);
		} finally {
			web.stop(0);
		}
	}
}
