import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

// The right soft key pauses and resumes; a hidden game screen pauses itself, and the
// platform resumes the same game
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

		// after the call the platform resumes the MIDlet on the game screen: same game, one timer
		int clock = m.time;
		long timers = timers();
		MIDletBridge.getMIDletAccess().pauseApp();
		Emu.display().setCurrent(m.gameCanvas);
		MIDletBridge.getMIDletAccess().startApp();
		assertEquals(10, m.state);
		assertEquals(clock, m.time);
		assertEquals(timers, timers());
	}

	static long timers()
	{
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}
}
