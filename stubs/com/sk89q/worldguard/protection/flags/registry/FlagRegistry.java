// Stand-in for WorldGuard: the flags that plug-ins registered, by name.
package com.sk89q.worldguard.protection.flags.registry;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.flags.StateFlag;

public class FlagRegistry {
	private final Map<String, StateFlag> flags = new HashMap<>();

	public void register(StateFlag flag) {
		flags.put(flag.getName().toLowerCase(), flag);
	}

	public StateFlag get(String name) {
		return flags.get(name.toLowerCase());
	}
}
