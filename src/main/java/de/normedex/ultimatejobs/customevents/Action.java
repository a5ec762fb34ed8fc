/*
 * Kinds of player interaction with the jobs GUI, carried by PlayerEventAtJobGUI.
 */
package de.normedex.ultimatejobs.customevents;

public enum Action {
CLICK,
OPEN,
UPDATE,
NEW,
CLOSE;
}
