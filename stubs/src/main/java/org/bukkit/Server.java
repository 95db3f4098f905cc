// Stand-in for a Bukkit server, run from console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final CommandSender console = new CommandSender("");
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private Map<String, Map<String, String>> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]), new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line = ""; !line.equals("stop");) {
			server.line(line = in.hasNextLine() ? in.nextLine() : "stop");
		}
	}

	public void load(File jar, File pluginsFolder) throws Exception {
		Bukkit.server = this;
		console.setOp(true);
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, description.get("name") + "/config.yml"), new Yaml().load(loader.findResource("config.yml").openStream()));
		plugin.onEnable();
	}

	public void line(String line) throws Exception {
		String[] words = line.split(" +");
		switch (words[0]) {
		case "op":
			player(words[1]).setOp(true);
			break;
		case "give":
			player(words[1]).addItem(new ItemStack(Integer.parseInt(words[2])));
			break;
		case "click":
			Player player = player(words[1]);
			callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2])));
			System.out.println(words[1] + " holds " + Arrays.toString(Arrays.stream(player.getContents())
					.filter(Objects::nonNull).mapToInt(ItemStack::getTypeId).toArray()));
			break;
		case "as":
			dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
			break;
		case "stop":
			plugin.onDisable();
			break;
		default:
			dispatch(console, words);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		Map<String, String> command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.get("usage").replace("<command>", words[0]));
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	/**
	 * Returns the server itself, unlike Bukkit, where getPluginManager gives a separate
	 * PluginManager object.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, unlike Bukkit, which ties each registration to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
