/*
 * Plays one game through every pause-menu entry. Entry 1 resumes with the scroll offset dt
 * unchanged, and entry 3 goes to the main menu, whose entry 1 then reads Continue2play and resumes
 * that same game. Entry 2 restarts at dt 0, and entry 4 ends the MIDlet. Between these, a game
 * lost with one life left makes entry 1 read Play Again, which restarts with three lives.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

// The pause menu's Continue2play, New Game, Main Menu and Exit; Play Again starts afresh
public class PauseMenuTest
{
	/**
	 * Opens the pause menu (state 15) with the left soft key from the game and fires the chosen
	 * entry; the caller waits for the result.
	 */
	static void pauseMenu(JungleStory_N40 m, int entry)
	{
		Emu.press(Emu.LEFT_SOFT);
		Emu.until("the pause menu", () -> m.state == 15 && m.intro.isShown());
		Emu.select(m, entry);
		Emu.press(Emu.FIRE);
	}

	@Test
	public void pauseMenuEntries()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		Emu.hold(Emu.RIGHT, "a walk", () -> m.dt <= -40);
		Emu.until("standing", () -> m.rt == 0 && m.sp == 0);
		int dt = m.dt;
		pauseMenu(m, 1);
		Emu.until("the same game", () -> m.state == 10 && m.gameCanvas.isShown());
		assertEquals(dt, m.dt);

		pauseMenu(m, 3);
		Emu.until("the main menu", () -> m.state == 2 && m.next == 2);
		assertTrue(Emu.drawn(m.intro).contains("Continue2play"));
		Emu.press(Emu.FIRE);
		Emu.until("the same game", () -> m.state == 10 && m.gameCanvas.isShown());
		assertEquals(dt, m.dt);

		pauseMenu(m, 2);
		Emu.until("a new game", () -> m.state == 10 && m.gameCanvas.isShown() && m.dt == 0);

		// a finished game: Play Again starts afresh
		Emu.paused(m, () -> m.lives = 1);
		Emu.hold(Emu.RIGHT, "the ditch", () -> m.rt == 8);
		Emu.until("the end screen", () -> m.tempend == 1 && m.lives == 0);
		Emu.press(Emu.FIRE);
		Emu.until("the submit prompt", () -> m.state == 13 && m.intro.isShown());
		Emu.press(Emu.RIGHT_SOFT);
		Emu.until("the main menu", () -> m.state == 2);
		Emu.select(m, 1);
		Emu.until("the label", () -> m.next == 2);
		assertTrue(Emu.drawn(m.intro).contains("Play Again"));
		Emu.press(Emu.FIRE);
		Emu.until("a fresh game", () -> m.state == 10 && m.gameCanvas.isShown() && m.game == 1);
		assertEquals(3, m.lives);
		assertEquals(0, m.dt);

		pauseMenu(m, 4);
		Emu.until("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
	}
}
