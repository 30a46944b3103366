import static org.junit.Assert.*;

import org.junit.Test;

// Yes on the prompt, a name, OK: saved locally, then sent to the score server
public class SubmitOnlineTest
{
	// plays a game that ends with that score, and says Yes on the prompt
	static void endAndSubmit(JungleStory_N40 m, int score, String name)
	{
		Emu.play(m);
		Emu.endGame(m, score);
		Emu.press(Emu.FIRE);
		Emu.until("the name form", () -> Emu.display().getCurrent() == m.enterName);
		m.name.setString(name);
		Emu.command("OK");
		Emu.until("the Submit Points form", () -> Emu.display().getCurrent() == m.subPts);
		Emu.command("OK");
	}

	@Test
	public void scoreReachesServer() throws Exception
	{
		String server = Emu.scoreServer();
		JungleStory_N40 m = Emu.menu(Emu.pointAt(server));
		endAndSubmit(m, 700, "Ann Li");
		assertTrue(SaveGame.getGameData().startsWith("Ann Li@700/"));
		Emu.until("the menu", () -> m.state == 2 && m.intro.isShown());
		assertEquals("Ann_Li~~700", Emu.get(server + "/wapsite/ShowScore.asp?game=JungleStory_N40&series=40&top=10"));
	}
}
