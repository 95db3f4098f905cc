// Stand-in for Bukkit.
package org.bukkit.command;

public class CommandSender {
	private final String prefix;
	private boolean op;

	public CommandSender(String prefix) {
		this.prefix = prefix;
	}

	public void sendMessage(String message) {
		System.out.println(prefix + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Ignores the name and answers with op status, unlike Bukkit, which checks the named
	 * permission.
	 */
	public boolean hasPermission(String name) {
		return op;
	}
}
