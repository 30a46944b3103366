import static org.junit.Assert.*;

import org.junit.Test;

// FIRE on the sound entry toggles the flag; with it off a hit plays no sound
public class SoundTest
{
	@Test
	public void soundOffPlaysNoHitSound()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.select(m, 4);
		Emu.press(Emu.FIRE);
		Emu.until("sound off", () -> m.sound == 1);
		Emu.until("the label", () -> m.next == 2);
		assertTrue(Emu.drawn(m.intro).contains("Sound OFF"));
		Emu.press(Emu.FIRE);
		Emu.until("sound on", () -> m.sound == 0);
		Emu.press(Emu.FIRE);
		Emu.until("sound off", () -> m.sound == 1);

		Emu.play(m);
		Emu.hold(Emu.RIGHT, "the ditch", () -> m.rt == 8);
		Emu.until("the hit to end", () -> {
			assertTrue("no ditch sound", m.gofl);
			return m.rt == 0;
		});
		assertEquals(2, m.lives);
	}
}
