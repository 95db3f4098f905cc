// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Carries only a type id, with no amount or metadata as Bukkit's stack has.
 */
public class ItemStack {
	private int typeId;

	public ItemStack(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setType(Material type) {
		typeId = type.id;
	}
}
