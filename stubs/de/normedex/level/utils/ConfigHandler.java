// Stand-in for the level-menu add-on: only what command/PlayerJobCommand calls, so that it compiles.
package de.normedex.level.utils;

import java.util.ArrayList;
import java.util.List;

public class ConfigHandler {
	/** The add-on's settings are not here: every list is empty. */
	public static List<String> getStringList(String path) {
		return new ArrayList<>();
	}
}
