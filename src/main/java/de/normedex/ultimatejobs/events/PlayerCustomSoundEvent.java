package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.customevents.Action;
import de.normedex.ultimatejobs.customevents.PlayerEventAtJobGUI;
import de.normedex.ultimatejobs.utils.ConfigHandler;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Plays the configured sounds for the action carried by a PlayerEventAtJobGUI.
 */
public class PlayerCustomSoundEvent implements Listener {

    @EventHandler
    public void onSound(PlayerEventAtJobGUI e) {
        final Player p = e.p;
        if (ConfigHandler.getBoolean("Messages.Sounds")) {
            List<String> list = ConfigHandler.getStringList("Messages.GUI_Sounds");
            for (String pl : list) {
                // Each entry is "ACTION:SOUND:volume:pitch". Every matching entry plays, so
                // duplicate actions play several sounds.
                String[] t = pl.split(":");
                // This runs for every entry, so an unknown action name in any entry throws, even
                // when it belongs to another action.
                final Action action = Action.valueOf(t[0]);
                if (action.equals(e.action)) {
                    final Sound sound = Sound.valueOf(t[1]);
                    // Volume and pitch are parsed as whole numbers, so a value such as "0.5"
                    // throws NumberFormatException.
                    final int arg1 = Integer.valueOf(t[2]);
                    final int arg2 = Integer.valueOf(t[3]);
                    p.playSound(p.getLocation(), sound, arg1, arg2);
                }
            }
        } else {
            return;
        }
    }
}
