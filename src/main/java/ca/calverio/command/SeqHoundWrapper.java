/*
 * Subclass of SeqHound whose constructor calls SHoundInit with true and "value"; main builds one
 * and prints any failure's stack trace.
 */
package ca.calverio.command;

import org.norvaza.seqhound.SeqHound;

public class SeqHoundWrapper extends SeqHound {
	
	public SeqHoundWrapper() throws Exception
	{
		super.SHoundInit(true,"value");
	}
	
	
	public static void main(String[] args)
	{
		try
		{
		SeqHoundWrapper s = new SeqHoundWrapper();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
