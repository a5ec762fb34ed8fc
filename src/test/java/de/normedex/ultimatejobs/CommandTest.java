/*
 * Drives the /jobs command and its tab completion through the console host and checks what each
 * player is shown. work(slot) gives Steve a job. Slot 10 is the Miner and slot 20 is the Digger,
 * whose job id is 9. The admin words are tried with and without op, and the language test serves
 * files from stubs/lang on a local HTTP server.
 */
package de.normedex.ultimatejobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {

	@Test
	void leaveFiresTheUpdateSoundAndNeedsAJob() {
		work(10);
		// Leaving answers and plays a click sound. A second leave finds no job.
		assertEquals(List.of(says("§7You left your job."), "[Steve] sound: UI_BUTTON_CLICK"), run("cmd Steve jobs leave"));
		assertEquals(List.of(says("§cYou have no job.")), run("cmd Steve jobs leave"));
	}

	@Test
	void expAndLevelOfOneself() {
		run("join Steve");
		assertEquals(List.of(says("§cYou have no job."), says("§cYou have no job.")), run("cmd Steve jobs exp", "cmd Steve jobs level"));
		work(20);
		// 12.5 exp is shown as a whole 12, against a need of 30 at level 2. The Miner at level 1
		// shows a need of 10.
		UltimateJobs.data.setExp(STEVE, 9, 12.5);
		UltimateJobs.data.setLevel(STEVE, 9, 2);
		assertEquals(List.of(says("§7Your exp as §6Digger§7: §e12§7/§e30"), says("§7Your level as §6Digger§7: §e2")),
				run("cmd Steve jobs exp", "cmd Steve jobs level"));
	}

	@Test
	void expAndLevelOfAnotherPlayer() {
		run("join Alex", "join Steve");
		// An unknown name gives "does not exist". A known player without a job gives "has no job",
		// and the name lookup ignores case.
		assertEquals(List.of(says("§cThis player does not exist."), says("§cThis player does not exist.")),
				run("cmd Steve jobs exp Herobrine", "cmd Steve jobs level Herobrine"));
		assertEquals(List.of(says("§cThis player has no job."), says("§cThis player has no job.")),
				run("cmd Steve jobs exp alex", "cmd Steve jobs level Alex"));
		work(10);
		// The other player's name is echoed as it was typed.
		assertEquals(List.of("[Alex] " + PREFIX + "§7Exp of STEVE as §7Miner§7: §e0§7/§e10", "[Alex] " + PREFIX + "§7Level of steve as §7Miner§7: §e1"),
				run("cmd Alex jobs exp STEVE", "cmd Alex jobs level steve"));
	}

	@Test
	void adminWordsNeedThePermission() {
		run("join Steve");
		// Each admin word is refused without op.
		for (String word : List.of("reload", "version", "help", "checkupdate")) {
			assertEquals(List.of(says("§cYou have no permission for this.")), run("cmd Steve jobs admin " + word));
		}
		assertEquals(List.of(says("§cYou have no permission for this.")), run("cmd Steve jobs admin language de"));
		run("op Steve");
		// Changed only in memory, so the reload rereads the file and answers with its text, not
		// "changed".
		config().set("Messages.Reload", "changed");
		assertEquals(List.of(says("§aThe config has been reloaded.")), run("cmd Steve jobs admin reload"));
		assertEquals(List.of(says("§7You are runnig UltimateJobs Version: §a4.0")), run("cmd Steve jobs admin version"));
		assertEquals(4, run("cmd Steve jobs admin help").size());
		// "wait" counts server ticks. The update check's error arrives only on the 60th tick.
		assertEquals(List.of(says("§aChecking for Updates...")), run("cmd Steve jobs admin checkupdate", "wait 59"));
		assertEquals(List.of("[Steve] §cError by checking Plugin version, please report this error!"), run("wait 1"));
		String try_ = says("§cUse /jobs, /jobs leave, /jobs exp [player] or /jobs level [player].");
		// Unknown or extra words all fall back to the usage text.
		assertEquals(List.of(try_, try_, try_, try_), run("cmd Steve jobs admin update", "cmd Steve jobs work", "cmd Steve jobs admin lang de",
				"cmd Steve jobs a b c d"));
	}

	@Test
	void theConsoleIsNoPlayer() {
		// Level 2 of job 9 rewards by running "jobs level" as the console. Only the echoed command
		// and the pay message appear.
		config().set("Job_9.Levels", List.of("1:Beginner:0:1.0:MONEY:0", "2:Worker:10:1.5:COMMAND:jobs level"));
		config().set("Levels.Firework", false);
		config().set("Levels.Sound", false);
		config().set("Levels.Title", false);
		work(20);
		// 10 exp reaches the level-2 need of 10, so the next gravel break levels Steve up.
		UltimateJobs.data.setExp(STEVE, 9, 10.0);
		assertEquals(List.of("console: jobs level", says("§a+0.50 coins")), run("break Steve GRAVEL 1 1 1"));
	}

	@Test
	void languageIsDownloadedAndUsed() throws Exception {
		// Port 0 lets the system pick a free port.
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		web.createContext("/", exchange -> {
			Path file = Path.of("stubs/lang" + exchange.getRequestURI().getPath());
			byte[] body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
			// A missing file answers 404, and -1 sends no body.
			exchange.sendResponseHeaders(Files.exists(file) ? 200 : 404, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		web.start();
		try {
			config().set("Plugin.Language_URL", "http://127.0.0.1:" + web.getAddress().getPort() + "/");
			run("join Steve", "op Steve");
			// Index 1 skips the "Downloading Language" notice.
			assertEquals(says("§cError by downloading Language xx: java.io.FileNotFoundException: http://127.0.0.1:"
					+ web.getAddress().getPort() + "/xx.yml"), run("cmd Steve jobs admin language xx").get(1));
			assertEquals(List.of(says("§aDownloading Language: de"), says("§aLanguage de is now in use!"), says("§cDu hast keinen Job.")),
					run("cmd Steve jobs admin language de", "cmd Steve jobs leave"));
			assertEquals(List.of(says("§aDie Config wurde neu geladen.")), run("cmd Steve jobs admin reload"));
		} finally {
			web.stop(0);
		}
	}

	@Test
	void tabCompletionFollowsTheCommandsBranches() {
		run("join Steve", "join Alex");
		assertEquals(List.of("[Steve] completions: []"), run("tab Steve jobs "));
		work(10);
		// With a job Steve is offered exp, level and leave.
		assertEquals(List.of("[Steve] completions: [exp, level, leave]"), run("tab Steve jobs "));
		assertEquals(List.of("[Steve] completions: [Steve, Alex]"), run("tab Steve jobs level "));
		assertEquals(List.of("[Steve] completions: []"), run("tab Steve jobs admin "));
		config().set("Levels.Use_Levels", false);
		run("op Steve");
		// Turning off Use_Levels drops level, and op adds admin. The language completions come
		// from Plugin.Languages.
		assertEquals(List.of("[Steve] completions: [exp, admin]"), run("tab Steve jobs "));
		assertEquals(List.of("[Steve] completions: [help, reload, checkupdate, version, language]"), run("tab Steve jobs admin "));
		assertEquals(List.of("[Steve] completions: [en, de]"), run("tab Steve jobs admin language "));
	}
}
