// Stand-in for the game server's API (Bukkit): a registered service.
package org.bukkit.plugin;

public interface RegisteredServiceProvider<T> {
	T getProvider();
}
