/*
 * Posts a level-up notice to a Discord webhook. The message is built and JSON-escaped on the
 * calling thread, then a background task sends it as a POST and logs any IO failure as a warning.
 */
package de.normedex.ultimatejobs.utils;

import de.normedex.ultimatejobs.UltimateJobs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DiscordHook {

	/** POSTs Levels.Discord_Message to the webhook of Levels.Discord_Webhook, off the main thread. */
	public static void send(Player p, String levelName) {
		String message = ConfigHandler.get("Levels.Discord_Message").replaceAll("<player>", p.getName()).replaceAll("<level>", levelName);
		// Backslashes are escaped before quotes, so the backslashes added for quotes are not
		// doubled: say "hi" becomes "say \"hi\"".
		String json = "{\"content\": \"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
		Bukkit.getScheduler().runTaskAsynchronously(UltimateJobs.getPlugin(), new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(ConfigHandler.get("Levels.Discord_Webhook")).openConnection();
					con.setRequestMethod("POST");
					con.setRequestProperty("Content-Type", "application/json");
					con.setDoOutput(true);
					try (OutputStream out = con.getOutputStream()) {
						out.write(json.getBytes(StandardCharsets.UTF_8));
					}
					// Reading the response code makes the connection finish the request.
					con.getResponseCode();
				} catch (IOException e) {
					UltimateJobs.getPlugin().getLogger().warning("Could not send the level message to Discord: " + e);
				}
			}
		});
	}
}
