// Stand-in for the game server's API (Bukkit): an event; the cancellable ones keep their state here.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public HandlerList getHandlers() {
		return null;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
