import static org.junit.Assert.*;

import org.junit.Test;

// Jump and fall, perch on a big branch, turn and drop off, crouch, crawl and stand up
public class MovesTest
{
	@Test
	public void jumpPerchDropCrouchCrawl()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		Emu.until("standing", () -> m.rt == 0 && m.dir == 1);
		Emu.press(Emu.UP);
		Emu.until("the top of the jump", () -> m.jumpty == 49);
		Emu.until("the landing", () -> m.rt == 0 && m.jumpty == 95);

		Emu.press(Emu.DOWN);
		Emu.until("crouching", () -> m.rt == 19);
		int before = m.dt;
		Emu.hold(Emu.RIGHT, "crawling", () -> m.dt < before);
		Emu.until("crouching again", () -> m.rt == 19);
		Emu.press(Emu.DOWN);
		Emu.until("standing up", () -> m.rt == 0);

		// the first big branch is 44 pixels into the scenery; the jump covers 48 before it lands
		Emu.place(m, 32);
		Emu.press(Emu.UP);
		Emu.until("the perch", () -> m.rt == 15);
		Emu.press(Emu.LEFT);
		Emu.until("the turn", () -> m.rt == 16);
		Emu.press(Emu.LEFT);
		Emu.until("the drop to the ground", () -> m.rt == 3 && m.jumpty == 95);
	}
}
