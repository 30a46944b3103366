import static org.junit.Assert.*;

import org.junit.Test;

// J3: the story pages 0..2 and the help pages 0..3 step with DOWN and UP, held at the ends
public class StoryAndHelpTest
{
	@Test
	public void pagesStepAndFireReturns()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.select(m, 2);
		Emu.press(Emu.FIRE);
		Emu.until("the story", () -> m.state == 3);
		for (int i = 0; i < 3; i++)
			Emu.press(Emu.DOWN);
		Emu.until("the last story page", () -> m.xy11 == 2);
		Emu.press(Emu.UP);
		Emu.until("the page before", () -> m.xy11 == 1);
		Emu.press(Emu.FIRE);
		Emu.until("the menu", () -> m.state == 2);

		Emu.select(m, 3);
		Emu.press(Emu.FIRE);
		Emu.until("the help", () -> m.state == 4 && m.xy11 == 0);
		Emu.press(Emu.UP);
		for (int i = 0; i < 5; i++)
			Emu.press(Emu.DOWN);
		Emu.until("the last help page", () -> m.xy11 == 3);
		assertTrue(Emu.drawn(m.intro).contains("lions attack."));
		Emu.press(Emu.FIRE);
		Emu.until("the menu", () -> m.state == 2);
	}
}
