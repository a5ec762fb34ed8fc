// Stand-in for the game server's API (Bukkit): a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
