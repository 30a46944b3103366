import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the MIDlet in MicroEmulator's headless mode and drives it as a user would: key codes on
 * its canvases and commands on its forms. Each test class runs in a JVM of its own, since the
 * MIDlet's timer keeps ticking after a test.
 */
class Emu
{
	static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static JungleStory_N40 start(String... options)
	{
		List<String> args = new ArrayList<String>(Arrays.asList("--appclassloader", "system"));
		args.addAll(Arrays.asList(options));
		args.add("JungleStory_N40");
		Headless.main(args.toArray(new String[0]));
		return (JungleStory_N40) MIDletBridge.getCurrentMIDlet();
	}

	// starts the MIDlet and goes from the intro screen to the main menu
	static JungleStory_N40 menu(String... options)
	{
		JungleStory_N40 m = start(options);
		until("the intro screen", () -> m.introStep == 5);
		openMenu(m);
		return m;
	}

	/**
	 * FIRE on the intro screen. The screen drops a press that lands between a tick and its paint,
	 * so, as a user would, this presses again when the menu has not opened after a second.
	 */
	static void openMenu(JungleStory_N40 m)
	{
		for (int tries = 0; m.state != 2; tries++)
		{
			if (tries == 5)
				throw new AssertionError("FIRE did not open the menu");
			press(FIRE);
			long deadline = System.currentTimeMillis() + 1000;
			while (m.state != 2 && System.currentTimeMillis() < deadline)
				sleep();
		}
	}

	// steps RIGHT through the main or pause menu to the entry
	static void select(JungleStory_N40 m, int entry)
	{
		while (m.selectno != entry)
		{
			until("the menu label", () -> m.next == 2);
			int before = m.selectno;
			press(RIGHT);
			until("the next entry", () -> m.selectno != before);
		}
	}

	// Start2play from a new main menu
	static void play(JungleStory_N40 m)
	{
		select(m, 1);
		press(FIRE);
		until("the game screen", () -> m.state == 10 && m.game == 1 && m.gameCanvas.isShown());
	}

	/**
	 * Sets the MIDlet's own fields while the game is paused, so no frame runs halfway through the
	 * change.
	 */
	static void paused(JungleStory_N40 m, Runnable change)
	{
		press(RIGHT_SOFT);
		until("the pause", () -> m.checkPause);
		change.run();
		press(RIGHT_SOFT);
		until("the end of the pause", () -> !m.checkPause);
	}

	// ends the game at once with that score, then FIRE leads from the end screen to the prompt
	static void endGame(JungleStory_N40 m, int score)
	{
		paused(m, () -> { m.scorepp = (short) score; m.time = 1; });
		until("the end screen", () -> m.tempend == 1);
		press(FIRE);
		until("the submit prompt", () -> m.state == 13 && m.intro.isShown());
	}

	// places the tigress standing at scroll offset x, as the next-level branch sets dt, X and sp
	static void place(JungleStory_N40 m, int x)
	{
		paused(m, () -> { m.X = (short) x; m.dt = x; m.sp = 0; });
	}

	// holds a direction until the condition holds, then lets go
	static void hold(int key, String what, BooleanSupplier condition)
	{
		press(key);
		until(what, condition);
		release(key);
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static void press(int key)
	{
		display().keyPressed(key);
	}

	static void release(int key)
	{
		display().keyReleased(key);
	}

	// the command of that label on the current screen, or null
	static Command offered(String label)
	{
		for (Object c : display().getCurrentUI().getCommandsUI().toArray())
			if (((CommandUI) c).getCommand().getLabel().equals(label))
				return ((CommandUI) c).getCommand();
		return null;
	}

	// chooses the command of that label on the current screen, once it is offered
	static void command(String label)
	{
		until("the command " + label, () -> offered(label) != null);
		display().commandAction(offered(label), display().getCurrent());
	}

	// the texts of a form's items
	static String text(Form form)
	{
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < form.size(); i++)
			s.append(((StringItem) form.get(i)).getText());
		return s.toString();
	}

	// the strings one paint of the canvas draws
	static List<String> drawn(JungleStory_N40.Intro canvas)
	{
		List<String> seen = new ArrayList<String>();
		canvas.paint(new Graphics()
		{
			public void drawString(String s, int x, int y, int anchor)
			{
				seen.add(s);
			}
		});
		return seen;
	}

	// starts the score server's stand-in on a free loopback port, and gives its address
	static String scoreServer() throws IOException
	{
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java", "0")
				.redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		return "http://" + line.substring(line.lastIndexOf(' ') + 1);
	}

	// a loopback address on which nothing listens
	static String noServer() throws IOException
	{
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			return "http://127.0.0.1:" + socket.getLocalPort();
		}
	}

	// the options that point the MIDlet at that score server, through the shipped JAD
	static String[] pointAt(String server) throws IOException
	{
		File jad = File.createTempFile("JungleStory_N40", ".jad");
		jad.deleteOnExit();
		String shipped = new String(Files.readAllBytes(Paths.get("stubs/JungleStory_N40.jad")), "UTF-8");
		Files.write(jad.toPath(), shipped.replace("http://127.0.0.1:8040", server).getBytes("UTF-8"));
		return new String[] { "--rms", "memory", "--propertiesjad", jad.getPath() };
	}

	// what the server answers
	static String get(String url) throws IOException
	{
		try (InputStream in = new URL(url).openStream())
		{
			return new String(in.readAllBytes(), "US-ASCII");
		}
	}

	static void until(String what, BooleanSupplier condition)
	{
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > deadline)
				throw new AssertionError("timed out waiting for " + what);
			sleep();
		}
	}

	static void sleep()
	{
		try
		{
			Thread.sleep(10);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}
}
