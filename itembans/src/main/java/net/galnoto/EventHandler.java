/*
 * Declares an empty annotation; the listener uses Bukkit's own EventHandler instead.
 */
package net.galnoto;

public @interface EventHandler {
}
