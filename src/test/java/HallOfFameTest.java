import static org.junit.Assert.*;

import org.junit.Test;

// Hall of Fame, Continue: the online top 10, highest first; Back returns
public class HallOfFameTest
{
	/**
	 * Returns the texts of the list form's items joined together, and leaves the MIDlet on the
	 * menu again so it can be called a second time.
	 */
	static String visit(JungleStory_N40 m)
	{
		Emu.select(m, 6);
		Emu.press(Emu.FIRE);
		Emu.until("the notice", () -> m.state == 6);
		Emu.press(Emu.LEFT_SOFT);
		// Back is offered once the list is made
		Emu.until("the list", () -> Emu.display().getCurrent() == m.shwScr && Emu.offered("Back") != null);
		String list = Emu.text(m.shwScr);
		Emu.command("Back");
		Emu.until("the menu", () -> m.state == 2 && m.intro.isShown());
		return list;
	}

	@Test
	public void listsServerTopScores() throws Exception
	{
		String server = Emu.scoreServer();
		JungleStory_N40 m = Emu.menu(Emu.pointAt(server));
		assertEquals("an empty table lists no row", "Top 10 scores\n", visit(m));

		Emu.get(server + "/wapsite/SubmitScore.asp?game=JungleStory_N40&name=Bo&score=420&series=40");
		Emu.get(server + "/wapsite/SubmitScore.asp?game=JungleStory_N40&name=Ann&score=500&series=40");
		assertEquals("Top 10 scores\n1. Ann - 500\n2. Bo - 420\n", visit(m));
	}
}
