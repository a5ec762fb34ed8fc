// Stand-in for the game server's API (Bukkit): the legacy data of a block.
package org.bukkit.material;

public class MaterialData {
}
