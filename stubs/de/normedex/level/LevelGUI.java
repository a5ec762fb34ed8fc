// Stand-in for the level-menu add-on: only what command/PlayerJobCommand calls, so that it compiles.
package de.normedex.level;

import java.util.HashMap;
import java.util.Map;

public class LevelGUI {
	private static final PageAPI pageAPI = new PageAPI();

	public static PageAPI getPageAPI() {
		return pageAPI;
	}

	/** The page of the level menu each player is on. */
	public static class PageAPI {
		private final Map<String, String> pages = new HashMap<>();

		public boolean existPlayer(String uuid) {
			return pages.containsKey(uuid);
		}

		public void setPage(String page, String uuid) {
			pages.put(uuid, page);
		}
	}
}
