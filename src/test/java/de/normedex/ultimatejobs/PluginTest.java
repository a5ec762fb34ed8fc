package de.normedex.ultimatejobs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import host.Console;

/** Starts the plug-in on the console host, in a new server folder for each test. */
abstract class PluginTest {
	static final String PREFIX = "§8[§6Jobs§8] ";
	static final String STEVE = "5627dd98-e6be-3c21-b8a8-e92344183641";

	@TempDir
	File folder;
	Console console;

	@BeforeEach
	void start() throws Exception {
		console = new Console(folder);
	}

	@AfterEach
	void stop() {
		console.stop();
	}

	/** Plays the lines and returns what the server showed meanwhile. */
	List<String> run(String... lines) {
		int from = console.server.shown.size();
		for (String line : lines) {
			console.run(line);
		}
		return new ArrayList<>(console.server.shown.subList(from, console.server.shown.size()));
	}

	/** A message to Steve, after the prefix. */
	static String says(String message) {
		return "[Steve] " + PREFIX + message;
	}

	static FileConfiguration config() {
		return UltimateJobs.getPlugin().getConfig();
	}

	/** Steve joins with 1000 money and takes the job in that menu slot. */
	void work(int slot) {
		config().set("GUI.Player_Gets_In_Job_If_Bought", true);
		run("join Steve", "money Steve 1000", "cmd Steve jobs", "click Steve " + slot);
	}
}
