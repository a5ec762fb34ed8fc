/*
 * Two constants naming SQL object kinds: result set and statement.
 */
package de.normedex.ultimatejobs.utils;

public enum SQLObjects {

	resultset, statement;

}
