// Stand-in for Bukkit: a player, also its inventory; slot 0 is the hand.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final List<ItemStack> slots = Arrays.asList(new ItemStack[36]);

	public Player(String name) {
		super(name + ": ");
	}

	public Player getInventory() {
		return this;
	}

	public ItemStack getItemInHand() {
		return slots.get(0) == null ? new ItemStack(0) : slots.get(0);
	}

	public ItemStack[] getContents() {
		return slots.toArray(new ItemStack[0]);
	}

	public void addItem(ItemStack item) {
		slots.set(slots.indexOf(null), item);
	}

	/**
	 * The stub ItemStack has no equals, so only that same object is cleared, unlike Bukkit, which
	 * removes every matching stack.
	 */
	public void remove(ItemStack item) {
		Collections.replaceAll(slots, item, null);
	}
}
