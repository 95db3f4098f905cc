/*
 * On each right click, in the air or on a block, compares the held item's type ID with each ID in
 * the plugin's BannedList. On a match it sets the held stack's type to bowl and sends each
 * MessageForPlayer line. Then it removes every stack in the inventory.
 */
package net.galnoto;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class playerlistener implements Listener {

	/**
	 * Kept only to read the plugin's config when the event fires.
	 */
	private main main;
	public playerlistener(main main) {
		this.main = main;
	}
	
	@org.bukkit.event.EventHandler
	public void interact(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR ) {
			
			
			for(int id : this.main.getConfig().getIntegerList("BannedList")) {
				if(p.getItemInHand().getTypeId() == id) {
					
					p.getItemInHand().setType(Material.BOWL);
					
					for(String message : this.main.getConfig().getStringList("MessageForPlayer")) {
						p.sendMessage("§6[ItemBans] §c" + message);
					}
					
					for (ItemStack item : e.getPlayer().getInventory().getContents()) {
					        e.getPlayer().getInventory().remove(item);
					}
					
				}
			}
			
			
		}
		
	}
	
}
