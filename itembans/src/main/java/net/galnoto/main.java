/*
 * Starts the plugin, registers the interaction listener and keeps banned item IDs under the config
 * key BannedList. The banitem command checks permissions, argument count and number format before
 * it adds or removes an ID. It then saves the config. The listener reads the same config object on
 * each right click, so a change applies from the next click on.
 */
package net.galnoto;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(new playerlistener(this), this);
		
		// Missing keys are filled from the bundled defaults, and the bundled file below is written
		// only when no config exists, so a server's own edits are kept.
		this.getConfig().options().copyDefaults(true);
		
		Bukkit.getConsoleSender().sendMessage("§6[ItemBan]§f The plugin Enabled");
		File config = new File(this.getDataFolder(), "config.yml");
		if (!config.exists()) {
		    this.saveDefaultConfig();
		}
		
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
        
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§6[ItemBans]§f The plugin Disabled");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("banitem")) {
			
			//noPerms
			if(!sender.hasPermission("itembans.use") || !sender.isOp()) {
				sender.sendMessage("You don't have permission for this.");
				return true;
			}
			
			//command
			//help
			if(args.length == 0) {
				sender.sendMessage("§3BanItens Help");
				sender.sendMessage("§6/banitem add <ID>");
				sender.sendMessage("§6/banitem remove <ID>");
				return true;
			
			//add
			}else if(args[0].equalsIgnoreCase("add")) {
				if(args.length != 2) {
					sender.sendMessage("§cUse /banitem add <ID>");
					return true;
				}
				
				// Checked first so parseInt on the next line cannot throw; for example "abc" or
				// "99999999999" is rejected here.
				if(!isInt(args[1])) {
					sender.sendMessage("§cID Invalid. You must enter a valid ID (In Numbers)");
					return true;
				}
				
				int id = Integer.parseInt(args[1]);
				List<Integer> lista = this.getConfig().getIntegerList("BannedList");
				
				if(!lista.contains(id)) {
					lista.add(id);
					sender.sendMessage("§aBanned item . ID Banned item: §f" + id);
					// The changed list is written back under BannedList and saved to disk so the
					// ban lasts.
					this.getConfig().set("BannedList", lista);
					this.saveConfig();
					return true;
				}else {
					sender.sendMessage("§cThis ID is already banned.");
					return true;
				}
				
			//remove
			}else if(args[0].equalsIgnoreCase("remove")) {
				if(args.length != 2) {
					sender.sendMessage("§cUse /banitem remove <ID>");
					return true;
				}
				
				if(!isInt(args[1])) {
					sender.sendMessage("§cID Invalid. You must enter a valid ID (In Numbers)");
					return true;
				}
				
				int id = Integer.parseInt(args[1]);
				List<Integer> lista = this.getConfig().getIntegerList("BannedList");
				
				if(lista.contains(id)) {
					// Boxed so remove matches by value; remove(int) would treat id as an index.
					lista.remove(new Integer(id));
					sender.sendMessage("§aThe item was unbanned list §f" + id);
					this.getConfig().set("BannedList", lista);
					this.saveConfig();
					return true;
				}else {
					sender.sendMessage("§cThis ID is not banned.");
					return true;
				}
				
			}
		}
		// Reached for other command names or an unknown first argument; returning false lets
		// Bukkit show the command's usage.
		return false;
	}
	
	/**
	 * Returns true only if str parses as a 32-bit int, so a value above Integer.MAX_VALUE returns
	 * false.
	 */
	public boolean isInt(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        } 
    }
	
}
