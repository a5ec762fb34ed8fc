/*
 * Plays configured sounds to the player carried by a PlayerEventAtJobGUI, but only while
 * Messages.Sounds is true. Each Messages.GUI_Sounds entry reads action:sound:volume:pitch, and
 * every entry whose first part equals the name of the event's action is played at the player's
 * location.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.customevents.PlayerEventAtJobGUI;
import de.normedex.ultimatejobs.utils.ConfigHandler;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerCustomSoundEvent implements Listener {

    @EventHandler
    public void onSound(PlayerEventAtJobGUI e) {
        final Player p = e.p;
        if (ConfigHandler.getBoolean("Messages.Sounds")) {
            List<String> list = ConfigHandler.getStringList("Messages.GUI_Sounds");
            for (String pl : list) {
                // An unknown sound name in Sound.valueOf, or a matching entry with fewer than four
                // parts, throws.
                String[] t = pl.split(":");
                if (t[0].equals(e.action.name())) {
                    final Sound sound = Sound.valueOf(t[1]);
                    final float arg1 = Float.valueOf(t[2]);
                    final float arg2 = Float.valueOf(t[3]);
                    p.playSound(p.getLocation(), sound, arg1, arg2);
                }
            }
        } else {
            return;
        }
    }
}
