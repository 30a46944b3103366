import static org.junit.Assert.*;

import org.junit.Test;

// With no time left the end screen shows, and FIRE leads to the submit prompt
public class GameOverTest
{
	@Test
	public void noTimeEndsTheGame()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		Emu.paused(m, () -> m.time = 1);
		Emu.until("the end screen", () -> m.tempend == 1 && m.time <= 0);
		assertFalse("the end tune", m.gofover);
		Emu.press(Emu.FIRE);
		Emu.until("the submit prompt", () -> m.state == 13 && m.intro.isShown());
		assertTrue(Emu.drawn(m.intro).contains("your score now..."));
	}
}
