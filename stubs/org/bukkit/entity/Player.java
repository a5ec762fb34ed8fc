// Stand-in for the game server's API (Bukkit): an online player. What the server shows the player
// is printed as "[name] ...".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private int level;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private InventoryView openInventory;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location, name);
	}

	/** The uuid of an offline-mode server, the same at every start. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	private void show(String text) {
		Bukkit.getServer().show("[" + getName() + "] " + text);
	}

	public void sendMessage(String message) {
		show(message);
	}

	public void sendTitle(String title, String subtitle) {
		show("title: " + title + " | " + subtitle);
	}

	/**
	 * The location, volume and pitch are ignored; only the sound is printed.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound: " + sound);
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(inventory);
		show("opens: " + inventory.getTitle());
		return openInventory;
	}

	/**
	 * Null before any inventory is opened and after closing, unlike Bukkit, which then gives the
	 * player's own inventory view.
	 */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	/**
	 * Fires no InventoryCloseEvent, unlike Bukkit.
	 */
	public void closeInventory() {
		openInventory = null;
		show("closes inventory");
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	/** Granted, or else the default of plugin.yml; a node that it lacks defaults to op. */
	public boolean hasPermission(String permission) {
		String def = Bukkit.getServer().permissionDefaults.getOrDefault(permission, "op");
		return permissions.contains(permission) || def.equals("true") || def.equals("op") && op || def.equals("not op") && !op;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
		show("xp level: " + level);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			show(type.name().toLowerCase().replace("_", "") + ": " + BaseComponent.toLegacyText(components));
		}
	}
}
