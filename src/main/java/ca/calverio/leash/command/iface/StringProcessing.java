/*
 * Converts option text into arrays of strings, ints, doubles or booleans, including the
 * two-dimensional forms used for looped array parameters. It also turns invocation results back
 * into strings. Engineimpl uses it both to parse option values and to format the returned objects.
 */
package ca.calverio.leash.command.iface;

public interface StringProcessing {

	String[] createStringArrayFromString( String inputString, String seperator);
	
	String[] createStringArrayFromString( String inputString);
	
	int[] createIntArray( String inputStringArray[] );
	
	Integer[] createIntegertArray( String inputStringArray[] );
	
	Integer createIntegerFromString( String inputString);
	
	Double getDouble( String inputDouble);
	
	Boolean getBoolean( String inputBoolean );
	
	double[] createDoubleArray( String inputStringArray[] );
	
	boolean[] createBooleanArray( String inputStringArray[] );
	
	String[] createStringArrayFromInput( String str );
	
	int[][] createDoubleIntArray( String[] str);
	
	String[][] createDoubleStringArray( String[] str );

	String[] processResultArray( Object[] resultObject );
}
