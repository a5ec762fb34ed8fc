// The console host, the start: loads the built plug-in on the stand-in server as a server does, with
// the stand-ins of Vault (and an in-memory economy), PlaceholderAPI and WorldGuard enabled, plays
// one verb a line from standard input, and disables the plug-in at the end of input.
// Usage: Console SERVER_FOLDER
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.StateFlag;

import me.clip.placeholderapi.PlaceholderAPI;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	public final Server server;
	private final JavaPlugin plugin;
	private final Map<UUID, Double> balances = new HashMap<>();

	public Console(File folder) throws Exception {
		server = new Server(folder);
		server.getServicesManager().register(Economy.class, new MemoryEconomy());
		for (String name : new String[] { "Vault", "PlaceholderAPI", "WorldGuard" }) {
			server.getPluginManager().addPlugin(() -> name);
		}
		WorldGuard.getInstance().denied.clear();
		plugin = server.loadPlugin();
		server.getPluginManager().enablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			console.run(line);
		}
		console.stop();
	}

	public void stop() {
		server.getPluginManager().disablePlugin(plugin);
	}

	/** Plays one line; a wrong one is answered and changes nothing. */
	public void run(String line) {
		String[] w = line.trim().split(" ");
		String[] rest = line.stripLeading().split(" ", 3);
		try {
			if (w[0].equals("join")) {
				join(w[1]);
			} else if (w[0].equals("deny")) {
				StateFlag flag = WorldGuard.getInstance().getFlagRegistry().get(w[2]);
				if (flag == null) {
					server.show("no flag " + w[2] + " is registered");
				} else {
					WorldGuard.getInstance().deny(w[1], flag.getName());
				}
			} else if (w[0].equals("wait")) {
				server.getScheduler().advance(Long.parseLong(w[1]));
			} else if (!w[0].isEmpty()) {
				Player p = server.players.get(w[1]);
				if (p == null) {
					server.show("no player " + w[1] + " is online");
				} else {
					play(p, w, rest.length > 2 ? rest[2] : "");
				}
			}
		} catch (RuntimeException e) {
			server.show("cannot do '" + line + "': " + e);
		}
	}

	private void join(String name) {
		if (!server.players.containsKey(name)) {
			// A player is built directly here, while in Bukkit Player is an interface whose
			// objects only the server makes.
			Player p = new Player(name, new Location(server.getWorld("world"), 0, 64, 0));
			server.players.put(name, p);
			call(new PlayerJoinEvent(p));
		}
	}

	private void play(Player p, String[] w, String rest) {
		switch (w[0]) {
		case "op" -> p.setOp(true);
		case "perm" -> p.addPermission(w[2]);
		case "money" -> balances.put(p.getUniqueId(), Double.parseDouble(w[2]));
		case "balance" -> server.show("[" + p.getName() + "] balance: " + balances.getOrDefault(p.getUniqueId(), 0.0));
		case "world" -> p.teleport(new Location(server.getWorld(w[2]), 0, 64, 0));
		case "hand" -> p.setItemInHand(new ItemStack(Material.valueOf(w[2])));
		case "cmd" -> server.dispatchCommand(p, rest);
		case "tab" -> server.show("[" + p.getName() + "] completions: " + server.tabComplete(p, rest));
		case "inv" -> showInventory(p);
		case "click" -> {
			Inventory top = p.getOpenInventory().getTopInventory();
			// The event is built from the clicked item here, while Bukkit's InventoryClickEvent
			// constructor takes the view, slot type, raw slot number, click type and inventory
			// action.
			call(new InventoryClickEvent(p.getOpenInventory(), InventoryType.SlotType.CONTAINER, top.getItem(Integer.parseInt(w[2])), p));
		}
		case "place" -> {
			ItemStack item = new ItemStack(Material.valueOf(w[2]));
			p.setItemInHand(item);
			Block block = blockAt(p, w);
			call(new BlockPlaceEvent(block, p, item));
		}
		case "break" -> {
			Block block = blockAt(p, w);
			block.setRipe(w.length > 6 && w[6].equals("ripe"));
			if (!call(new BlockBreakEvent(block, p)).isCancelled()) {
				block.setType(Material.AIR);
			}
		}
		case "craft" -> call(new CraftItemEvent(new CraftingInventory(new ItemStack(Material.valueOf(w[2]))), p));
		case "kill" -> {
			LivingEntity mob = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.valueOf(w[2]));
			boolean spawner = w.length > 3 && w[3].equals("spawner");
			call(new CreatureSpawnEvent(mob, spawner ? CreatureSpawnEvent.SpawnReason.SPAWNER : CreatureSpawnEvent.SpawnReason.NATURAL));
			mob.setKiller(p);
			call(new EntityDeathEvent(mob));
		}
		case "fish" -> call(new PlayerFishEvent(p, new org.bukkit.entity.Entity(EntityType.DROPPED_ITEM, p.getLocation(), rest)));
		case "enchant" -> call(new EnchantItemEvent(p, Integer.parseInt(w[2])));
		case "anvil" -> {
			Inventory anvil = new Inventory(InventoryType.ANVIL, 3, "Repair & Name");
			ItemStack result = new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3]));
			anvil.setItem(2, result);
			InventoryView view = p.openInventory(anvil);
			call(new InventoryClickEvent(view, InventoryType.SlotType.RESULT, result, p));
		}
		case "shear" -> {
			Sheep sheep = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
			sheep.setColor(DyeColor.valueOf(w[2]));
			call(new PlayerShearEntityEvent(p, sheep));
		}
		case "fill" -> {
			Block block = p.getLocation().getBlock();
			block.setType(Material.valueOf(w[2]));
			call(new PlayerBucketFillEvent(p, block, p.getItemInHand()));
		}
		case "papi" -> server.show("[" + p.getName() + "] papi: " + PlaceholderAPI.setPlaceholders(p, rest));
		default -> server.show("unknown verb " + w[0]);
		}
	}

	/** The block at X Y Z of the line, made of its MATERIAL. */
	private static Block blockAt(Player p, String[] w) {
		Block block = p.getWorld().getBlockAt(Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5]));
		block.setType(Material.valueOf(w[2]));
		return block;
	}

	private <E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private void showInventory(Player p) {
		InventoryView view = p.getOpenInventory();
		if (view == null) {
			server.show("[" + p.getName() + "] has no inventory open");
			return;
		}
		server.show("[" + p.getName() + "] inventory: " + view.getTitle());
		Inventory inv = view.getTopInventory();
		for (int slot = 0; slot < inv.getSize(); slot++) {
			ItemStack item = inv.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				server.show("  " + slot + ": " + item.getType() + " '" + meta.getDisplayName() + "' " + meta.getLore()
						+ (meta.hasEnchants() ? " glowing" : ""));
			}
		}
	}

	/** The in-memory economy that the host registers for Vault: a balance per player. */
	private class MemoryEconomy implements Economy {
		public double getBalance(Player player) {
			return balances.getOrDefault(player.getUniqueId(), 0.0);
		}

		/**
		 * Subtracts even below zero and returns nothing, unlike Vault's Economy, whose
		 * withdrawPlayer returns an EconomyResponse that can report a failed withdrawal.
		 */
		public void withdrawPlayer(Player player, double amount) {
			balances.merge(player.getUniqueId(), -amount, Double::sum);
		}

		public void depositPlayer(Player player, double amount) {
			balances.merge(player.getUniqueId(), amount, Double::sum);
		}
	}
}
