/*
 * Boots the jobs plug-in and holds the state the rest of it reads. onLoad registers one WorldGuard
 * state flag per job when WorldGuard is installed. onEnable loads the config and data.yml, hooks
 * Vault's economy, and registers the jobs command, its tab completer and the job listeners.
 * onDisable saves the player data. The static plugin, economy, data and langs fields are only set
 * once onEnable runs, so Config, the getters and checkFlag rely on that. DownloadLangFile merges a
 * remote language file into the config off the main thread.
 */
package de.normedex.ultimatejobs;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;

import de.normedex.ultimatejobs.baker.BakerEvent;
import de.normedex.ultimatejobs.cevents.JobClickEvent;
import de.normedex.ultimatejobs.cevents.MobSpawnEvent;
import de.normedex.ultimatejobs.cevents.PlayerCustomSoundEvent;
import de.normedex.ultimatejobs.cevents.PlayerJoinAndQuit;
import de.normedex.ultimatejobs.command.JobCommand;
import de.normedex.ultimatejobs.command.JobTabCompleter;
import de.normedex.ultimatejobs.events.PlayerBlacksmithJobEvent;
import de.normedex.ultimatejobs.jobs.breeder.BreederEvent;
import de.normedex.ultimatejobs.jobs.builder.BuildEvent;
import de.normedex.ultimatejobs.jobs.crafter.CrafterEvent;
import de.normedex.ultimatejobs.jobs.digger.DiggerEvent;
import de.normedex.ultimatejobs.jobs.enchanter.EnchantetEvent;
import de.normedex.ultimatejobs.jobs.fisher.FisherEvent;
import de.normedex.ultimatejobs.jobs.killer.KillerEvent;
import de.normedex.ultimatejobs.jobs.milk.MilkEvent;
import de.normedex.ultimatejobs.jobs.miner.MinerEvent;
import de.normedex.ultimatejobs.jobs.shepherd.ShepherdEvent;
import de.normedex.ultimatejobs.jobs.wood.WoodEvent;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.PlaceHolder;
import de.normedex.ultimatejobs.utils.PlayerData;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class UltimateJobs extends JavaPlugin {

	/**
	 * The shared player data store, built in onEnable and saved in onDisable.
	 */
	public static PlayerData data;
	/**
	 * Language codes from Plugin.Languages, read again on every Config call.
	 */
	public static List<String> langs;
	private static UltimateJobs plugin;
	private static Economy economy;
	/** The region flags of the jobs, registered when WorldGuard is present. */
	private static final Map<String, StateFlag> flags = new HashMap<>();

	@Override
	public void onLoad() {
		// Without WorldGuard no flags are made, so flags stays empty and checkFlag lets everyone
		// work everywhere.
		if (getServer().getPluginManager().getPlugin("WorldGuard") != null) {
			// The map lookup in checkFlag is case-sensitive, so callers must pass these names
			// exactly, including "can-work-Hunter".
			for (String name : new String[] { "can-work-miner", "can-work-woodcutter", "can-work-builder", "can-work-Hunter",
					"can-work-fisher", "can-work-crafter", "can-work-enchanter", "can-work-blacksmith", "can-work-digger",
					"can-work-shepherd", "can-work-breeder", "can-work-milk", "can-work-baker" }) {
				// The default of true lets players work in regions that never set the flag.
				StateFlag flag = new StateFlag(name, true);
				WorldGuard.getInstance().getFlagRegistry().register(flag);
				flags.put(name, flag);
			}
		}
	}

	@Override
	public void onEnable() {
		// Set first because Config and the rest of the plug-in reach the instance through the
		// static field.
		plugin = this;
		Config();
		// Made before the economy check, so the onDisable that the self-disable triggers finds
		// data set and can save it.
		data = new PlayerData(new File(getDataFolder(), "data.yml"));
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		// Without a Vault economy the plug-in disables itself and returns before any command or
		// listener is registered.
		if (rsp == null) {
			getLogger().severe("No economy found through Vault, UltimateJobs disables itself.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		economy = rsp.getProvider();
		getCommand("jobs").setExecutor(new JobCommand());
		getCommand("jobs").setTabCompleter(new JobTabCompleter());
		PluginManager pm = getServer().getPluginManager();
		for (Listener listener : new Listener[] { new JobClickEvent(), new MobSpawnEvent(), new PlayerCustomSoundEvent(),
				new PlayerJoinAndQuit(), new MinerEvent(), new WoodEvent(), new BuildEvent(), new KillerEvent(),
				new FisherEvent(), new CrafterEvent(), new EnchantetEvent(), new DiggerEvent(), new ShepherdEvent(),
				new BreederEvent(), new MilkEvent(), new BakerEvent(), new PlayerBlacksmithJobEvent() }) {
			pm.registerEvents(listener, this);
		}
		// The placeholders are only registered when PlaceholderAPI is enabled.
		if (pm.isPluginEnabled("PlaceholderAPI")) {
			new PlaceHolder().register();
		}
	}

	@Override
	public void onDisable() {
		data.save();
	}

	public static UltimateJobs getPlugin() {
		return plugin;
	}

	public static Economy getEconomy() {
		return economy;
	}

	/** Writes the default config if there is none, then reads it again. */
	public static void Config() {
		// saveDefaultConfig only writes the bundled config.yml when none exists. reloadConfig then
		// rereads the file, so any unsaved in-memory changes are dropped.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
		langs = ConfigHandler.getStringList("Plugin.Languages");
	}

	/** Whether the region flag lets the player work at that place; true where WorldGuard is absent. */
	public static boolean checkFlag(Location loc, String flag, Player p) {
		// An empty map means WorldGuard was absent at load time.
		if (flags.isEmpty()) {
			return true;
		}
		return WorldGuard.getInstance().getPlatform().getRegionContainer().createQuery()
				.testState(BukkitAdapter.adapt(loc), WorldGuardPlugin.inst().wrapPlayer(p), flags.get(flag));
	}

	/** Downloads <Plugin.Language_URL><lang>.yml and sets each of its keys into the config. */
	public static void DownloadLangFile(Player p, String lang) {
		// Runs asynchronously so the download does not block the server thread.
		Bukkit.getScheduler().runTaskAsynchronously(plugin, new Runnable() {
			@Override
			public void run() {
				try (InputStreamReader reader = new InputStreamReader(
						new URL(ConfigHandler.get("Plugin.Language_URL") + lang + ".yml").openStream(), StandardCharsets.UTF_8)) {
					YamlConfiguration file = YamlConfiguration.loadConfiguration(reader);
					// getKeys(true) lists nested keys too. Sections are skipped so only leaf
					// values are set, and config keys the file lacks keep their values.
					for (String key : file.getKeys(true)) {
						if (!file.isConfigurationSection(key)) {
							plugin.getConfig().set(key, file.get(key));
						}
					}
					// Saving must come before Config, whose reload would otherwise discard the
					// merged texts.
					plugin.saveConfig();
					Config();
					p.sendMessage(ConfigHandler.getPrefix() + "§aLanguage " + lang + " is now in use!");
				} catch (IOException e) {
					// A missing file surfaces here as a FileNotFoundException that names the URL.
					p.sendMessage(ConfigHandler.getPrefix() + "§cError by downloading Language " + lang + ": " + e);
				}
			}
		});
	}
}
