import static org.junit.Assert.*;

import org.junit.Test;

// The story pages 0..2 and the help pages 0..3 step with DOWN and UP, held at the ends
public class StoryAndHelpTest
{
	@Test
	public void pagesStepAndFireReturns()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.select(m, 2);
		Emu.press(Emu.FIRE);
		Emu.until("the story", () -> m.state == 3);
		Emu.press(Emu.DOWN);
		Emu.until("page 1", () -> m.page == 1);
		Emu.press(Emu.DOWN);
		Emu.until("page 2", () -> m.page == 2);
		// held at the last page, so one UP goes back to page 1
		Emu.press(Emu.DOWN);
		Emu.press(Emu.UP);
		Emu.until("page 1", () -> m.page == 1);
		Emu.press(Emu.FIRE);
		Emu.until("the menu", () -> m.state == 2);

		Emu.select(m, 3);
		Emu.press(Emu.FIRE);
		Emu.until("the help", () -> m.state == 4 && m.page == 0);
		// held at the first page, so one DOWN goes to page 1
		Emu.press(Emu.UP);
		Emu.press(Emu.DOWN);
		Emu.until("page 1", () -> m.page == 1);
		Emu.press(Emu.DOWN);
		Emu.until("page 2", () -> m.page == 2);
		Emu.press(Emu.DOWN);
		Emu.until("page 3", () -> m.page == 3);
		Emu.press(Emu.DOWN);
		Emu.press(Emu.UP);
		Emu.until("page 2", () -> m.page == 2);
		Emu.press(Emu.DOWN);
		Emu.until("page 3", () -> m.page == 3);
		assertTrue(Emu.drawn(m.intro).contains("lions attack."));
		Emu.press(Emu.FIRE);
		Emu.until("the menu", () -> m.state == 2);
	}
}
