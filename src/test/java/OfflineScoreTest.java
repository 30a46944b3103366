import static org.junit.Assert.*;

import org.junit.Test;

// No on the prompt; a score that makes the table asks for a name and is saved in order, a
// lower one goes back to the menu
public class OfflineScoreTest
{
	static void endWithScore(JungleStory_N40 m, int score)
	{
		Emu.endGame(m, score);
		Emu.press(Emu.RIGHT_SOFT);
	}

	static void playAgain(JungleStory_N40 m)
	{
		Emu.press(Emu.FIRE);
		Emu.until("a fresh game", () -> m.state == 10 && m.gameCanvas.isShown() && m.game == 1);
	}

	@Test
	public void highScoreIsNamedAndSaved()
	{
		JungleStory_N40 m = Emu.menu();
		Emu.play(m);
		endWithScore(m, 500);
		Emu.until("the name form", () -> Emu.display().getCurrent() == m.enterName);
		Emu.command("OK");
		assertSame("an empty name is refused", m.enterName, Emu.display().getCurrent());
		Emu.command("Cancel");
		Emu.until("the menu", () -> m.state == 2 && m.intro.isShown());
		assertNull("Cancel saves nothing", SaveGame.getGameData());

		playAgain(m);
		endWithScore(m, 500);
		Emu.until("the name form", () -> Emu.display().getCurrent() == m.enterName);
		m.name.setString("Ann");
		Emu.command("OK");
		Emu.until("the menu", () -> m.state == 2 && m.intro.isShown());
		assertTrue(SaveGame.getGameData().startsWith("Ann@500/A*0~"));

		playAgain(m);
		endWithScore(m, 300);
		Emu.until("the name form", () -> Emu.display().getCurrent() == m.enterName);
		m.name.setString("Bo");
		Emu.command("OK");
		Emu.until("the menu", () -> m.state == 2);
		assertTrue(SaveGame.getGameData().startsWith("Ann@500/Bo*300~"));

		// a score that beats none of the five asks for no name
		playAgain(m);
		endWithScore(m, 0);
		Emu.until("the menu", () -> m.state == 2);
		assertSame(m.intro, Emu.display().getCurrent());
		assertTrue(SaveGame.getGameData().startsWith("Ann@500/Bo*300~"));
	}
}
