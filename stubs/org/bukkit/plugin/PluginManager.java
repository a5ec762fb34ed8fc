// Stand-in for the game server's API (Bukkit): the plug-ins, enabled or not, and their listeners,
// each called for the events of its @EventHandler methods' parameter class.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Set<Plugin> enabled = new HashSet<>();
	private final List<Object[]> handlers = new ArrayList<>();

	/** Loads a plug-in; the stand-ins of other plug-ins come in enabled. */
	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		if (!(plugin instanceof JavaPlugin)) {
			enabled.add(plugin);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(plugins.get(name));
	}

	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) {
			((JavaPlugin) plugin).onDisable();
			handlers.clear(); // its listeners go with it
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** A failing handler is reported, as a server does, and the others still run. */
	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName());
					(e.getCause() == null ? e : e.getCause()).printStackTrace();
				}
			}
		}
	}
}
