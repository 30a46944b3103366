import static org.junit.Assert.*;

import org.junit.Test;

// A hit right after a jump undoes the jump instead of pushing back
public class JumpHitTest
{
	@Test
	public void hitDuringJumpUndoesIt()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		// the trap of level 1 is at 465; a jump from 300 lands on it, 108 pixels on
		Emu.place(m, -300);
		Emu.until("standing", () -> m.rt == 0 && m.dir == 1);
		Emu.press(Emu.UP);
		Emu.until("the trap", () -> m.rt == 10);
		Emu.until("the hit to end", () -> m.rt == 0 && m.lives == 2);
		assertEquals(-300, m.dt);
	}
}
