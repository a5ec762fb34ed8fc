/*
 * Plays the configured sounds when a PlayerEventAtJobGUI fires, as long as Messages.Sounds is
 * true. Each list entry whose first field exactly matches the event action's enum name is played
 * for that player.
 */
package de.normedex.ultimatejobs.cevents;

import de.normedex.ultimatejobs.customevents.PlayerEventAtJobGUI;
import de.normedex.ultimatejobs.utils.ConfigHandler;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerCustomSoundEvent implements Listener{
	
	@EventHandler
	public void onSound(PlayerEventAtJobGUI e) {
		Player p = e.p;
			if(ConfigHandler.getBoolean("Messages.Sounds")) {
				List<String> list = ConfigHandler.getStringList("Messages.GUI_Sounds");
				for(String pl : list) {
					// entry format: ACTION:SOUND:volume:pitch
					String[] t = pl.split(":");
					// The match is case-sensitive, and every matching entry plays, so one action
					// can trigger several sounds.
					if(t[0].equals(e.action.name())) {
						// Sound.valueOf throws on a name that is not a Sound constant, and
						// Float.valueOf throws on a bad volume or pitch.
						Sound sound = Sound.valueOf(t[1]);
						float volume = Float.valueOf(t[2]);
						float pitch = Float.valueOf(t[3]);
						p.playSound(p.getLocation(), sound, volume, pitch);
					}
				}
			}
		}
}
