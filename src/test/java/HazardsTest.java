import static org.junit.Assert.*;

import org.junit.Test;

// Walking into a ditch: the hit state and its sound, one life lost, pushed back
public class HazardsTest
{
	@Test
	public void ditchCostsLifeAndPushesBack()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		Emu.hold(Emu.RIGHT, "the ditch", () -> m.rt == 8);
		int fall = m.dt;
		Emu.until("the ditch sound", () -> !m.gofl);
		Emu.until("the hit to end", () -> m.rt == 0);
		assertEquals(2, m.lives);
		assertEquals(fall + 10, m.dt);
	}
}
