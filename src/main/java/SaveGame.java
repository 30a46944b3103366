import javax.microedition.rms.RecordStore;

/**
 * Keeps the Top Score table string in record 1 of a record store, so it lasts from one run to the
 * next.
 */
public class SaveGame
{
	static final String STORE="JungleStory";

	// returns the table last saved, or null when none was
	public static String getGameData()
	{
		try
		{
			RecordStore rs=RecordStore.openRecordStore(STORE,true);
			String s=null;
			if(rs.getNumRecords()>0)
				s=new String(rs.getRecord(1),"UTF-8");
			rs.closeRecordStore();
			return s;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static void saveGame(String s)
	{
		try
		{
			RecordStore rs=RecordStore.openRecordStore(STORE,true);
			byte b[]=s.getBytes("UTF-8");
			if(rs.getNumRecords()>0)
				rs.setRecord(1,b,0,b.length);
			else
				rs.addRecord(b,0,b.length);
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("Here is an exception in saving Game settings"+e);
		}
	}
}
