import static org.junit.Assert.*;

import org.junit.Test;

// Submit online with the score server down: "Connection Failed" and Try Again; Cancel returns
// to the menu
public class SubmitUnreachableTest
{
	@Test
	public void failureOffersTryAgain() throws Exception
	{
		JungleStory_N40 m = Emu.menu(Emu.pointAt(Emu.noServer()));
		SubmitOnlineTest.endAndSubmit(m, 700, "Ann");
		Emu.until("the failure", () -> Emu.text(m.subPts).contains("Connection Failed"));
		Emu.command("Try Again");
		Emu.until("the second failure", () -> Emu.text(m.subPts).equals("Name Ann\nScore 700\nConnection Failed\n"));
		Emu.command("Cancel");
		Emu.until("the menu", () -> m.state == 2 && m.intro.isShown());
	}
}
