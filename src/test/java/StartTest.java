import static org.junit.Assert.*;

import org.junit.Test;

// The splash with its growing bar, the intro tune and screen, then FIRE opens the main menu
public class StartTest
{
	@Test
	public void splashThenIntroThenMenu()
	{
		JungleStory_N40 m = Emu.start();
		assertEquals(0, m.state);
		Emu.until("the bar to grow", () -> m.count > 3);
		assertTrue(Emu.drawn(m.intro).contains("Brought to you by"));
		Emu.until("the intro screen", () -> m.introStep == 5);
		assertEquals(1, m.state);
		assertNotNull("the intro tune is loaded", m.intros);
		Emu.openMenu(m);
		assertSame(m.intro, Emu.display().getCurrent());
	}
}
