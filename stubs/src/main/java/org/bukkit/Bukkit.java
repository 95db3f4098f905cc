// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		// Reads the console field directly, unlike Bukkit, which calls server.getConsoleSender().
		return server.console;
	}
}
