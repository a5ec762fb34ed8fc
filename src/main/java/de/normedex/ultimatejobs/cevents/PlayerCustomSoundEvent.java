package de.normedex.ultimatejobs.cevents;

import de.normedex.ultimatejobs.customevents.Action;
import de.normedex.ultimatejobs.customevents.PlayerEventAtJobGUI;
import de.normedex.ultimatejobs.utils.ConfigHandler;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Plays every configured sound whose action matches the event, so several entries for one action
 * all play.
 */
public class PlayerCustomSoundEvent implements Listener{
	
	@EventHandler
	public void onSound(PlayerEventAtJobGUI e) {
		Player p = e.p;
			if(ConfigHandler.getBoolean("Messages.Sounds")) {
				List<String> list = ConfigHandler.getStringList("Messages.GUI_Sounds");
				for(String pl : list) {
					// entry format: ACTION:SOUND:volume:pitch
					String[] t = pl.split(":");
					// Every entry's action is parsed, even entries that don't match, so one
					// unknown name throws and stops the rest of the list.
					Action action = Action.valueOf(t[0]);
					if(action.equals(e.action)) {
						Sound sound = Sound.valueOf(t[1]);
						// Volume and pitch are parsed as whole numbers, so a value like "0.5"
						// fails.
						int volume = Integer.valueOf(t[2]);
						int pitch = Integer.valueOf(t[3]);
						p.playSound(p.getLocation(), sound, volume, pitch);
					}
				}
			}
		}
}
