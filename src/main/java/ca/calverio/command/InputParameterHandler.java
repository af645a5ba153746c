package ca.calverio.command;

/**
 * An interface for all SeqHound java method input parameter handler/helper
 */

public interface InputParameterHandler {
	/**
	 * Converts user text into SeqHound method arguments, either single values or delimited lists.
	 */
	public int[] getIntegerArray(String value, String delimeter);

	public int[] getIntegerArray(String value);

	public int getInteger(String val);

	public String[] getStringArray(String value);

	public String[] getStringArray(String value, String delimeter);

}
