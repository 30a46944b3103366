/*
 * LEFT from entry 1 wraps to entry 8; the first RIGHT then wraps 8 to 1, and the seventh reaches
 * 7, whose label is About.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// LEFT and RIGHT cycle the eight entries and wrap; entry 1 reads after the game state
public class MainMenuTest
{
	@Test
	public void entriesCycleAndWrap()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.until("the label", () -> m.next == 2);
		assertTrue(Emu.drawn(m.intro).contains("Start2play"));
		Emu.press(Emu.LEFT);
		Emu.until("the last entry", () -> m.selectno == 8);
		Emu.until("the label", () -> m.next == 2);
		assertTrue(Emu.drawn(m.intro).contains("Exit"));
		for (int entry = 1; entry <= 7; entry++)
		{
			int expected = entry;
			// Each press waits for next to reach 2, the same point Emu.select waits for before it
			// presses.
			Emu.until("the label", () -> m.next == 2);
			Emu.press(Emu.RIGHT);
			Emu.until("entry " + expected, () -> m.selectno == expected);
		}
		Emu.until("the label", () -> m.next == 2);
		assertTrue(Emu.drawn(m.intro).contains("About"));
	}
}
