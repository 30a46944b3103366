import static org.junit.Assert.*;

import org.junit.Test;

// The cub target ends the level with the time bonus; FIRE starts the next with a full clock
public class LevelsTest
{
	@Test
	public void targetCompletesLevelsUpToCongratulations()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		Emu.paused(m, () -> m.cubcount = 2);
		Emu.hold(Emu.RIGHT, "the cub's bush", () -> m.dt <= -72);
		Emu.until("standing", () -> m.rt == 0);
		Emu.press(Emu.FIRE);
		Emu.until("the level-complete screen", () -> m.nextlevel == 1);
		assertEquals(3, m.Scubcount);
		assertTrue(m.timecount > 0 && m.timecount < 150);
		assertEquals(m.timecount * 10, m.scorepp);
		Emu.press(Emu.FIRE);
		Emu.until("level 2 from its start", () -> m.level == 2 && m.nextlevel == 0 && m.dt == 0);
		assertTrue(m.time > 140);

		// level 3 ends with its sixth cub, whose eyes are 1581 pixels into the world
		Emu.paused(m, () -> { m.level = 3; m.cubcount = 5; m.X = -231; m.dt = -1511; m.dtcount = 2; });
		Emu.press(Emu.FIRE);
		Emu.until("level 3 complete", () -> m.nextlevel == 1);
		assertEquals(6, m.Scubcount);
		Emu.press(Emu.FIRE);
		Emu.until("level 4 from its start", () -> m.level == 4 && m.nextlevel == 0 && m.dt == 0);

		// the first eyes of level 5, a cub, are 20 pixels into the world
		Emu.paused(m, () -> { m.level = 5; m.cubcount = 10; m.X = 50; m.dt = 50; });
		Emu.press(Emu.FIRE);
		Emu.until("the congratulations screen", () -> m.levelover == 1 && m.tempend == 1);
	}
}
