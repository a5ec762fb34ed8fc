// Stand-in for the game server's API (Bukkit): an enchantment.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment ARROW_DAMAGE = new Enchantment();
}
