// Stand-in for the game server (Bukkit's Server): loads the plug-in from plugin.yml, holds its
// commands, the players, worlds, scheduler and services, and prints each thing it shows a player.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	/** Every line shown, in order. */
	public final List<String> shown = new ArrayList<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	/** Permission defaults from plugin.yml: true, false, op or not op. */
	public final Map<String, String> permissionDefaults = new HashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final File folder;

	public Server(File folder) {
		this.folder = folder;
		// Each new Server replaces the one Bukkit returns; Bukkit itself refuses to set its server
		// a second time.
		Bukkit.server = this;
	}

	public void show(String line) {
		synchronized (shown) {
			shown.add(line);
		}
		System.out.println(line);
	}

	/** Loads the plug-in that plugin.yml names, with its folder plugins/<name>, and runs onLoad. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(
				new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		PluginDescriptionFile description = new PluginDescriptionFile(yml.getString("name"),
				yml.getString("version"), yml.getString("main"));
		Map<String, Object> perms = (Map<String, Object>) yml.get("permissions");
		if (perms != null) {
			perms.forEach((node, p) -> permissionDefaults.put(node, String.valueOf(((Map<String, Object>) p).get("default"))));
		}
		((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand(name)));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		pluginManager.addPlugin(plugin);
		plugin.onLoad();
		return plugin;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** A player or the console types /line. */
	public void dispatchCommand(CommandSender p, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			p.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}

	/** The completions of /line; a trailing space makes an empty last word. */
	public List<String> tabComplete(Player p, String line) {
		String[] words = line.split(" ", -1);
		PluginCommand command = commands.get(words[0].toLowerCase());
		return command == null ? List.of() : command.tabComplete(p, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Any name makes a world on first use; Bukkit's getWorld returns null for a world that is not
	 * loaded.
	 */
	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
