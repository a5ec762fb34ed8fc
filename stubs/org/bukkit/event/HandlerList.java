// Stand-in for the game server's API (Bukkit): an event's listener list; the plug-in manager
// finds listeners by their event's class instead.
package org.bukkit.event;

public class HandlerList {
}
