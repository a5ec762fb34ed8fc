// Stand-in for the game server's API (Bukkit): an item's name, lore, flags and enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName = "";
	private List<String> lore = new ArrayList<>();
	private final List<Enchantment> enchants = new ArrayList<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addItemFlags(ItemFlag... flags) {
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.add(enchantment);
	}

	/** An enchanted item glows. */
	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}
}
