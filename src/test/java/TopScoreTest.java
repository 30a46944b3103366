/*
 * Saves a six-entry table while the first MIDlet runs and exits it, then starts a second one on
 * the file record store. It checks that the Top Score screen draws only the first five name and
 * score pairs, in saved order.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

// The five best names and scores, read back from the saved table after a restart
public class TopScoreTest
{
	@Test
	public void savedTableShowsAfterRestart() throws Exception
	{
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		JungleStory_N40 first = Emu.menu("--rms", "file");
		// A different separator follows each pair, and the sixth pair, Fo 400, must not appear on
		// the screen.
		SaveGame.saveGame("Ann@900/Bo*800~Cy^700(Di)600!Ed#500%Fo&400");
		Emu.press(Emu.LEFT);
		Emu.until("Exit", () -> first.selectno == 8);
		Emu.press(Emu.FIRE);
		Emu.until("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != first);

		JungleStory_N40 m = Emu.menu("--rms", "file");
		Emu.select(m, 5);
		Emu.press(Emu.FIRE);
		Emu.until("the Top Score screen", () -> m.state == 5);
		List<String> shown = Emu.drawn(m.intro);
		assertEquals(Arrays.asList("Top Score", "Ann", "900", "Bo", "800", "Cy", "700", "Di", "600", "Ed", "500"), shown);
		Emu.press(Emu.FIRE);
		Emu.until("the menu", () -> m.state == 2);
	}
}
