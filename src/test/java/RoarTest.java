import static org.junit.Assert.*;

import org.junit.Test;

// A roar near hiding eyes brings a cub out; near a hidden snake it reveals it, and it then hurts
public class RoarTest
{
	@Test
	public void roarRescuesCubAndRevealsSnake()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		// the first eyes of level 1, a cub, are 165 pixels into the world
		Emu.hold(Emu.RIGHT, "the cub's bush", () -> m.dt <= -72);
		Emu.until("standing", () -> m.rt == 0);
		Emu.press(Emu.FIRE);
		Emu.until("the rescued cub", () -> m.cubcount == 1);
		assertEquals(0, m.eyesx[1][0]);

		// the second eyes, at 567, are a snake
		Emu.place(m, -490);
		Emu.press(Emu.FIRE);
		Emu.until("the revealed snake", () -> m.eyesx[1][1] == 4);
		assertEquals(1, m.cubcount);
		Emu.hold(Emu.RIGHT, "the snake's bite", () -> m.rt == 12);
		Emu.until("the hit to end", () -> m.rt == 0);
		assertEquals(2, m.lives);
	}
}
