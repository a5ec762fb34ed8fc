// Stand-in for the game server's API (Bukkit): a metadata value set by a plug-in.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
	public FixedMetadataValue(Plugin owner, Object value) {
	}
}
