import static org.junit.Assert.*;

import org.junit.Test;

// Start2play opens the game; the jungle scrolls both ways while the clock counts down
public class PlayTest
{
	@Test
	public void scrollsBothWaysAndClockRuns()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		assertEquals(3, m.lives);
		Emu.hold(Emu.RIGHT, "a scroll to the right", () -> m.dt <= -40);
		Emu.until("standing", () -> m.rt == 0);
		assertTrue(m.X < 0 && m.bgx1 < 0);
		int right = m.dt;
		Emu.hold(Emu.LEFT, "a scroll to the left", () -> m.dt >= right + 60);
		Emu.until("standing", () -> m.rt == 3);
		Emu.until("the clock", () -> m.time < 148);
	}
}
