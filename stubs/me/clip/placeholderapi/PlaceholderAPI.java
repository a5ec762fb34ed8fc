// Stand-in for PlaceholderAPI: fills %identifier_param% from the registered expansions.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	public static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^_%]+)_([^%]+)%");

	/** A placeholder of no expansion, or that it answers null, stays as it is. */
	public static String setPlaceholders(Player player, String text) {
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuilder out = new StringBuilder();
		while (m.find()) {
			PlaceholderExpansion expansion = expansions.get(m.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		return m.appendTail(out).toString();
	}
}
