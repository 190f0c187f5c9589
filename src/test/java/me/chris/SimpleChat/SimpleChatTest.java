/*
 * Runs the plug-in end to end on the stub server and checks what it prints. run starts a new
 * Server on the temporary plugins folder, feeds it join, chat and die lines and returns the
 * captured standard output. Because saveResource keeps an existing file and each run reloads both
 * files, a test can write config.yml or extra.yml between runs and the next run uses the edit.
 * parseEntityName is also called directly.
 */
package me.chris.SimpleChat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SimpleChatTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;

	// Enables the plug-in on a new stand-in server as its main does; gives what the lines print.
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush and UTF-8 on both ends keep the § characters intact; the finally restores
		// System.out even if a line throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// Kept in a field so deathRules can fire an event on the server after run returns.
			server = new Server();
			server.start(plugins.getRoot());
			for (String line : lines) {
				server.run(line);
			}
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	void write(String name, String text) throws Exception {
		// The SimpleChat folder exists only after a run, so call run before write, or Files.write
		// fails.
		Files.write(new File(plugins.getRoot(), "SimpleChat/" + name).toPath(), text.getBytes());
	}

	@Test
	public void startWritesDefaultsAndKeepsAnEditedConfig() throws Exception {
		run();
		File folder = new File(plugins.getRoot(), "SimpleChat");
		assertTrue(new File(folder, "config.yml").exists() && new File(folder, "extra.yml").exists());
		write("config.yml", "MessageFormat: '+ply: +msg'\nGroups: {}\nOnlyOpColoredChat: false");
		assertEquals("ann: hi §c!\n", run("join ann x", "chat ann hi &c!"));
	}

	@Test
	public void chat() throws Exception {
		assertEquals("§7[admin] §calice§4*§f: hello §cworld\n", run("join alice admin op", "chat alice hello &cworld"));
	}

	@Test
	public void deathMessages() throws Exception {
		assertEquals("§cbob was slain by §ealice\n§calice was slain by §ea Zombie\n§cbob forgot to breathe\n",
				run("join alice admin op", "join bob default", "die bob alice bob was slain by alice",
						"die alice Zombie alice was slain by Zombie", "die bob - bob drowned"));
		write("extra.yml", "UseSimpleChatDieMessages: true\nDieMessages: {deathDrowned: '&9+ply: +msg'}");
		assertEquals("§9bob: bob drowned\n", run("join bob x", "die bob - bob drowned"));
	}

	@Test
	public void chatRules() throws Exception {
		// Ordinary chat is cancelled and rebroadcast by the listener, since no "<bob> hi" line
		// appears, while "/help" is left uncancelled and the server prints it as "<bob> /help";
		// bob, not op, keeps &c literally.
		assertEquals("[to bob] §a[SimpleChat] §4You dont have perms for colored chat!\n§7[default] §abob§f: hi &c!\n"
				+ "§7[guest] carol§f: yo\n<bob> /help\n",
				run("join bob default", "chat bob hi &c!", "join carol guest", "chat carol yo", "chat bob /help"));
		write("config.yml", "MessageFormat: '+ply: +msg'\nGroups: {}\nOnlyOpColoredChat: maybe");
		assertEquals("[to bob] §a[SimpleChat] §4Problem in config! (OnlyOpColoredChat) Report to an admin!\nbob: hi &c!\n",
				run("join bob default", "chat bob hi &c!"));
	}

	@Test
	public void deathRules() throws Exception {
		run();
		server.getPluginManager().callEvent(new EntityDeathEvent(new Zombie() {}));
		write("extra.yml", "UseSimpleChatDieMessages: false");
		assertEquals("bob drowned\n", run("join bob default", "die bob - bob drowned"));
	}

	@Test
	public void parseEntityName() {
		SimpleChatExtraListener listener = new SimpleChatExtraListener(null, null, null);
		assertEquals(" CaveSpider", listener.parseEntityName(new CaveSpider() {}));
		assertEquals("n Enderman", listener.parseEntityName(new Enderman() {}));
		assertEquals(" PigZombie", listener.parseEntityName(new PigZombie() {}));
		assertEquals(" Monster", listener.parseEntityName(new Monster() {}));
		assertEquals("", listener.parseEntityName(new Entity() {}));
	}
}
