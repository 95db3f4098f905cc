/*
 * Runs the ItemBans plug-in end to end on the stub server and checks both what it prints and the
 * config.yml it saves. Each test feeds console lines to run, which on first use redirects
 * System.out, loads the plug-in from target/classes into a temporary plugins folder, and returns
 * only the output of the given lines. The server field records whether the plug-in is loaded;
 * setting it to null makes the next run enable a new instance that reads the config left on disk.
 */
package net.galnoto;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ItemBansTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Collects console output; run resets it so each call returns only what its own lines printed.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	// Starts the plug-in once, then types console lines.
	private String run(String... lines) throws Exception {
		out.reset();
		// JUnit makes a new test object for each test, so each test loads its own plug-in into its
		// own empty folder.
		if (server == null) {
			// Output is redirected before loading so the enable message is captured too.
			System.setOut(new PrintStream(out, true, "UTF-8"));
			server = new Server();
			server.load(new File("target/classes"), plugins.getRoot());
		}
		for (String line : lines) {
			server.line(line);
		}
		return out.toString("UTF-8");
	}

	private String config() throws IOException {
		return new String(Files.readAllBytes(plugins.getRoot().toPath().resolve("ItemBans/config.yml")));
	}

	@Test
	public void startAndStop() throws Exception {
		assertEquals("§6[ItemBan]§f The plugin Enabled\n", run());
		assertTrue(config().startsWith("BannedList: []\n"));
		assertEquals("§6[ItemBans]§f The plugin Disabled\n", run("stop"));
		// Replace the saved list by hand and force a reload, so the add below proves the new
		// instance read [1] from disk.
		Files.write(plugins.getRoot().toPath().resolve("ItemBans/config.yml"), "BannedList: [1]\n".getBytes());
		server = null;
		run("banitem add 2");
		assertTrue(config().matches("BannedList: \\[1, 2]\nMessageForPlayer: \\[This item .*\n"));
	}

	@Test
	public void help() throws Exception {
		assertTrue(run("banitem").endsWith("Help\n§6/banitem add <ID>\n§6/banitem remove <ID>\n"));
	}

	@Test
	public void add() throws Exception {
		run("banitem add 46");
		assertTrue(config().startsWith("BannedList: [46]\n"));
		// Three failures in order: a missing ID gives usage, a non-number is invalid, and 46 is
		// already in the list.
		assertTrue(run("banitem add", "banitem add x", "banitem add 46").matches("§cUse .*\n.*Invalid.*\n.*already banned.\n"));
	}

	@Test
	public void removeByValue() throws Exception {
		// The list goes [46], then [46, 0]; removing index 0 would leave [0], so [46] shows that 0
		// was removed by value.
		run("banitem add 46", "banitem add 0", "banitem remove 0");
		assertTrue(config().startsWith("BannedList: [46]\n"));
		assertTrue(run("banitem remove", "banitem remove x", "banitem remove 0").matches("§cUse .*\n.*Invalid.*\n.*not banned.\n"));
	}

	@Test
	public void notOperator() throws Exception {
		// bob was never made an operator, and the stub grants permissions only to operators.
		assertTrue(run("as bob banitem").endsWith("bob: You don't have permission for this.\n"));
	}

	@Test
	public void unknownSubcommand() throws Exception {
		assertTrue(run("banitem foo").endsWith("\n/banitem add|remove <ID>\n"));
	}

	@Test
	public void rightClick() throws Exception {
		run("give bob 46", "give bob 1", "give eve 46");
		// Neither a click before the ban nor a left click after it takes anything; the middle line
		// is the add reply.
		assertTrue(run("click bob RIGHT_CLICK_AIR", "banitem add 46", "click bob LEFT_CLICK_AIR").matches("bob holds \\[46, 1]\n.*\nbob holds \\[46, 1]\n"));
		assertEquals("bob: §6[ItemBans] §cThis item is banned! It was confiscated!\nbob holds []\n", run("click bob RIGHT_CLICK_AIR"));
		// eve also holds 46 in her hand slot, and a right click on a block is handled like one in
		// the air.
		assertTrue(run("click eve RIGHT_CLICK_BLOCK").endsWith("eve holds []\n"));
	}
}
