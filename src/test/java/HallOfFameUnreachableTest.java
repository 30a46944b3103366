import static org.junit.Assert.*;

import org.junit.Test;

// Hall of Fame with the score server down: an error alert, then the menu; the right soft key
// leaves the notice
public class HallOfFameUnreachableTest
{
	@Test
	public void failureAlertsThenMenu() throws Exception
	{
		JungleStory_N40 m = Emu.menu(Emu.pointAt(Emu.noServer()));
		Emu.select(m, 6);
		Emu.press(Emu.FIRE);
		Emu.until("the notice", () -> m.state == 6);
		Emu.press(Emu.RIGHT_SOFT);
		Emu.until("the menu", () -> m.state == 2);

		Emu.press(Emu.FIRE);
		Emu.until("the notice", () -> m.state == 6);
		Emu.press(Emu.FIRE);
		Emu.until("the error alert", () -> Emu.display().getCurrent() instanceof javax.microedition.lcdui.Alert);
		assertEquals(2, m.state);
		Emu.until("the menu", () -> m.intro.isShown());
	}
}
