/*
 * Reacts to right-clicks on blocks or air: if the held item's numeric type id is in the config
 * list "ListaBanidos", the held item becomes a bowl, the player gets a warning and the inventory
 * is emptied.
 */
package net.galnoto;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class playerlistener implements Listener {

	/**
	 * Plugin instance whose config supplies the banned ids.
	 */
	private main main;

	public playerlistener(main main){
		this.main = main;
	}

	@SuppressWarnings({ "deprecation" })
	@EventHandler
	public void interact(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK 
				|| e.getAction() == Action.RIGHT_CLICK_AIR){
			// The list is fetched on every right-click; if it is empty or missing, nothing is
			// banned.
			for(int id : main.getConfig().getIntegerList("ListaBanidos")){
				if(p.getItemInHand().getTypeId() == id){
					p.getItemInHand().setType(Material.BOWL);
					p.sendMessage("\u00a76[ItemBan] \u00a7cEste item est\u00e1 banido! Ele foi confiscado! Veja quais itens banidos /itensbanidos");
					// clears the player's whole inventory
					for (ItemStack cont : e.getPlayer().getInventory().getContents())
				        {
					    	e.getPlayer().getInventory().remove(cont);
				        }
				}
			}
		}
	}
}
