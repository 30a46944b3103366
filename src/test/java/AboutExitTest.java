/*
 * Uses state 7 for About and 2 for the menu; the MIDlet has ended once the bridge reports a
 * current MIDlet other than this one.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

// The About screen and back; Exit ends the MIDlet
public class AboutExitTest
{
	@Test
	public void aboutThenExit()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.select(m, 7);
		Emu.press(Emu.FIRE);
		Emu.until("the About screen", () -> m.state == 7);
		assertTrue(Emu.drawn(m.intro).contains("About"));
		Emu.press(Emu.FIRE);
		Emu.until("the menu", () -> m.state == 2);
		Emu.select(m, 8);
		Emu.press(Emu.FIRE);
		Emu.until("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
	}
}
