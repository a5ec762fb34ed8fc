package de.normedex.ultimatejobs.utils;

import de.normedex.ultimatejobs.UltimateJobs;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The player data store, data.yml in the plug-in's folder: per uuid the name, and per job id the
 * level and exp; the player list; name to uuid. Async tasks call it too, so it is synchronized.
 */
public class PlayerData {

	private final File file;
	private final FileConfiguration config;

	public PlayerData(File file) {
		this.file = file;
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	public synchronized void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			UltimateJobs.getPlugin().getLogger().severe("Could not save data.yml: " + e);
		}
	}

	/** A value of the player's, as text; null until set. */
	public synchronized String get(String uuid, String key) {
		return config.getString("Players." + uuid + "." + key);
	}

	public synchronized void set(String uuid, String key, Object value) {
		config.set("Players." + uuid + "." + key, value);
	}

	public synchronized boolean existplayer(UUID uuid) {
		return config.isConfigurationSection("Players." + uuid);
	}

	public synchronized void createPlayer(UUID uuid) {
		set(uuid + "", "Active", 0);
	}

	public synchronized boolean PlayerIsInPlayerList(String name) {
		return config.getStringList("Player_List").contains(name);
	}

	public synchronized void addPlayerToPlayerList(String name) {
		List<String> list = config.getStringList("Player_List");
		list.add(name);
		config.set("Player_List", list);
	}

	public synchronized void setUUID(String name, String uuid) {
		config.set("UUIDs." + name.toLowerCase(), uuid);
	}

	public synchronized void setName(String name, String uuid) {
		set(uuid, "Name", name);
	}

	/** The uuid of a name in any case; null for an unknown name. */
	public synchronized String getUUIDByName(String name) {
		return config.getString("UUIDs." + name.toLowerCase());
	}

	public synchronized int getLevel(String uuid, int job) {
		String level = get(uuid, "Jobs." + job + ".Level");
		return level == null ? 1 : Integer.valueOf(level);
	}

	public synchronized void setLevel(String uuid, int job, int level) {
		set(uuid, "Jobs." + job + ".Level", level);
	}

	public synchronized double getExp(String uuid, int job) {
		String exp = get(uuid, "Jobs." + job + ".Exp");
		return exp == null ? 0.0D : Double.valueOf(exp);
	}

	public synchronized void setExp(String uuid, int job, double exp) {
		set(uuid, "Jobs." + job + ".Exp", exp);
	}
}
