import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

// J16: the right soft key pauses and resumes; a hidden game screen pauses itself
public class PauseTest
{
	@Test
	public void pauseStopsClockAndResumes() throws Exception
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		Emu.press(Emu.RIGHT);
		Emu.press(Emu.RIGHT_SOFT);
		Emu.until("the pause", () -> m.checkPause);
		int time = m.time, dt = m.dt;
		Thread.sleep(1000);
		assertEquals(time, m.time);
		assertEquals(dt, m.dt);
		Emu.press(Emu.RIGHT_SOFT);
		Emu.until("the clock", () -> m.time < time && m.dt < dt);
		Emu.release(Emu.RIGHT);

		Emu.display().setCurrent(new Form("Incoming call"));
		Emu.until("the pause", () -> m.checkPause);
	}
}
