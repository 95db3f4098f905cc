// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
	BOWL(281);

	public final int id;

	Material(int id) {
		this.id = id;
	}
}
