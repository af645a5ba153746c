package ca.calverio.leash.command;

import ca.calverio.leash.command.iface.StringProcessing;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class contains utility methods for processing strings and array of strings
 * 
 */
public class StringProcessingImpl implements StringProcessing
{
	/**
	 * Converts the string into an array based on seperators
	 * @param input
	 * @param seperator
	 * @return
	 */
	public String[] createStringArrayFromString(String input, String seperator) {
		
		if (seperator == null) {
			seperator = ","; 
		}
		// Any "{" anywhere sends the input to the bracket parser, and the separator is then
		// ignored.
		int index = input.indexOf("{");
		
		//if this is a format of {test{test1}test}
		if (index > -1) {

			String[] stra = createStringArrayFromInput(input);
			return stra;
		}
		
		
		String value = null;
		//store values after seperating them basically the arrays are broken		
		ArrayList list = new ArrayList();

		// Each separator character is its own delimiter, and empty tokens are never produced.
		// Tokens are not trimmed, so "a,,b" gives [a, b] and "a, b" gives [a, " b"].
		StringTokenizer oTokenizer = new StringTokenizer(input, seperator, false);
		while ( oTokenizer.hasMoreTokens() ) {
			value = oTokenizer.nextToken();
			if ( value.length()>0 ) {
				list.add(value);
			}
		} // end of loop loop through all inputs to store values


		
		int size = list.size();
		//create an array instead of putting int a list
		String[] array = new String[size];
	
		for (int i = 0; i < size; i++) {
			array[i] = (String) list.get(i);
		}
		
		return array;
	}

	/**
	 * Print out a string array on the screen
	 * @param array
	 */
	public void printStringArray(String[] array) {
		
		
		int len = array.length;
		
		for (int x = 0; x < len; x++) {
			
			System.out.println("String[" + x + "] " + array[x]);
			
		}
		
	}	
	
	/**
	 * Converts the string into an array based on , seperator
	 * @param input
	 * @return String[]
	 */
	public String[] breakStringArrayFromString(String input) {
		
		// This behaves like createStringArrayFromString with a comma, except that "{" gets no
		// special handling.
		String seperator = ",";
		String value = null;
		//store values after seperating them basically the arrays are broken		
		ArrayList list = new ArrayList();

		StringTokenizer oTokenizer = new StringTokenizer(input, seperator, false);
		while ( oTokenizer.hasMoreTokens() ) {
			value = oTokenizer.nextToken();
			if ( value.length()>0 ) {
				list.add(value);
			}
		} // end of loop loop through all inputs to store values

		
		int size = list.size();
		//create an array instead of putting int a list
		String[] array = new String[size];
	
		for (int i = 0; i < size; i++) {
			array[i] = (String) list.get(i);
		}
		
		return array;
	}
	
	
	/**
	 * Converts the string into an array based on start "{" and end "}" delimiters
	 * can only handle from within outward flow e.g
	 * 
	 * {a{b}c{d}} the outer will not work the inner will
	 * 
	 * @param input
	 * @return
	 */
	public String[] createStringArrayFromInput(String input) {
		
		input.trim();
		
		StringBuffer sb = new StringBuffer();
		sb.append(input);
		
		int start = 0;
		int end   = 0;
		
		ArrayList list = new ArrayList();
		
		//look for the brackets
		for (int x = 0; x < sb.length(); x++ ) {
			
			// A "{" always restarts the group, so only innermost groups are kept. For example,
			// "{a{b}c{d}}" gives [b, d], because the final "}" finds start reset past it. Text
			// outside braces is dropped.
			int t = sb.charAt(x);
			
			if (t == '{') {
				start = x;
			}
					
				
			if (t == '}') {
			
				end = x;
				
				if (end > start) {
					//we have a start and end, create a substring
					String str = sb.substring(start+1, end);
					//no further group until the next "{"
					start = Integer.MAX_VALUE;
					list.add(str);
				}
			}
		}
		
		// For "{test1,test2},{test3,test4}" the result is ["test1,test2", "test3,test4"].
		String[] strArray = new String[list.size()];
		strArray =  (String[])list.toArray(strArray);
				
		return strArray;
		
	}
	
	
	/**
	 * Converts a string array filed with comma delimited to a 2-D int array. Each comma delimited groups are parsed as ints
	 * @param input
	 * @return
	 */
	public int[][] createDoubleIntArray(String[] input) {
		
		int len = input.length;

		// An empty input array fails here with ArrayIndexOutOfBoundsException. A null element
		// exits the process instead.
		String value = input[0];
		
		if (value == null) {
			
			System.out.println("Null string element as input");
			System.exit(0);
			return null;
		}

		//First group
		String[] partialGroup = createStringArrayFromString(value, null);
		int internalLength = partialGroup.length;
		int[] partialIntGroup = createIntArray(partialGroup);

		// Only the first row's length sizes the inner arrays, and each row is then replaced by its
		// own parsed array, so rows may differ in length.
		int[][] doubleIntArray = new int[len][internalLength];
		
		doubleIntArray[0] = partialIntGroup;
		
		for (int x = 1; x < len; x++) {
			
			value = input[x];
			
			if (value == null) {
				
				System.out.println("Null string element as input");
				System.exit(0);
				return null;
			}
			//Split into seperate string arrays
			partialGroup = createStringArrayFromString(value, null);
			// Each row splits on commas, or goes through the bracket parser when it contains "{".
			partialIntGroup = createIntArray(partialGroup);
			doubleIntArray[x] = partialIntGroup;
			
			
		}		
		
		return doubleIntArray;
	}
	
	/**
	 * Converts a string array filed with comma delimited to a 2-D String array. Each comma delimited groups are parsed as Strings
	 *
	 * @param input
	 * @return String[][]
	 */
	public String[][] createDoubleStringArray(String[] input) {
		
		int len = input.length;
		
		System.out.println("Array Length  " + len);
		
		String value = input[0];
		
		if (value == null) {
			
			System.out.println("Null string element as input");
			System.exit(0);
			return null;
		}

		//First group
		String[] partialGroup = createStringArrayFromString(value, null);
		int internalLength = partialGroup.length;

		String[][] doubleStringArray = new String[len][internalLength];
		
		doubleStringArray[0] = partialGroup;
		
		for (int x = 1; x < len; x++) {
			
			value = input[x];
			
			if (value == null) {
				
				System.out.println("Null string element as input");
				System.exit(0);
				return null;
			}
			//Split into seperate string arrays
			partialGroup = createStringArrayFromString(value, null);
			
			doubleStringArray[x] = partialGroup;
			
			
		}		
		
		return doubleStringArray;
	}
	
	/**
	 * Converts the string into an array based on , seperator
	 * @param input
	 * @return
	 */
	public String[] createStringArrayFromString(String input) {
		
		return createStringArrayFromString(input, ",");
	}
	
	/**
	 * turns the string array into an Integer array
	 */
	public Integer[] createIntegertArray(String[] oaParameters) {
		
		
		int len = oaParameters.length;
		Integer[] oaIntParameters = new Integer[len];
		
		
		try {
			//convert the input strings to ints
			for (int x = 0; x < len; x++ ) {
				// new Integer rejects surrounding spaces. Any bad element exits the process rather
				// than throwing to the caller.
				oaIntParameters[x] = new Integer(oaParameters[x]);
				
			}
		} catch (Exception e) {
			System.out.println("Bad value encountered while trying to create int[]");
			
			System.exit(1);
		}
		
		return oaIntParameters;
	}
	
	
	/**
	 * turns the string array into an int array
	 */
	public int[] createIntArray(String[] oaParameters) {
		
		
		int len = oaParameters.length;
		int[] oaIntParameters = new int[len];
		
		
		try {
			//convert the input strings to ints
			for (int x = 0; x < len; x++ ) {
				// parseInt rejects surrounding spaces, so a row like "1, 2", which splits into "1"
				// and " 2", exits with status 1.
				oaIntParameters[x] = Integer.parseInt(oaParameters[x]);
				
			}
		} catch (Exception e) {
			System.out.println("Bad value encountered while trying to create int[]");
			
			System.exit(1);
		}
		
		return oaIntParameters;
	}
	
	
	/**
	 * turns the string array into a double array
	 */
	public double[] createDoubleArray(String[] oaParameters) {
			
		
		int len = oaParameters.length;
		double[] oaDoubleParameters = new double[len];
		
		
		try {
			//convert the input strings to doubles
			for (int x = 0; x < len; x++ ) {
				// Double parsing tolerates surrounding whitespace, so " 2" is accepted here.
				oaDoubleParameters[x] = new Double(oaParameters[x]).doubleValue();
				
			}
		} catch (Exception e) {
			System.out.println("Bad value encountered while trying to create int[]");
			
			System.exit(1);
		}
		
		return oaDoubleParameters;
	}


	/**
	 * turns the string array into a boolean array
	 */
	public boolean[] createBooleanArray(String[] oaParameters) {
		
		int len = oaParameters.length;
		boolean[] oaBooleanParameters = new boolean[len];
		
		
		try {
			//convert the input strings to booleans
			for (int x = 0; x < len; x++ ) {
				// Only "true", in any case, gives true. Every other string gives false, and
				// nothing throws.
				oaBooleanParameters[x] = new Boolean(oaParameters[x]).booleanValue();
				
			}
		} catch (Exception e) {
			System.out.println("Bad value encountered while trying to create int[]");
			
			System.exit(0);
		}
		
		return oaBooleanParameters;
	}


	
	public Integer createIntegerFromString(String input) {
		
		Integer integer = null;
		try {
			
			if (input.length() > 0) {
				// The input is trimmed first, so " 7 " gives 7. A whitespace-only string passes
				// the length check and then exits as a bad number. A null input throws
				// NullPointerException, which is not caught.
				integer = new Integer(input.trim());	
				
			} else {
				System.out.println("\n Null value supplied as Integer");
				//Stop Further processing
				System.out.println("\n");
				System.exit(1);
			}
		} catch ( NumberFormatException nfe ) {
			System.out.println("\nBad Integer(Number) value " + input);
			//Stop Further processing
			System.out.println("\n");
			System.exit(1);
		}
		
		return integer;
}
	
	public Double getDouble(String str) {
		
		Double mdouble = null;
		try {
			if (str.length() > 0) {
				// The input is not trimmed here, since Double parsing already allows surrounding
				// whitespace.
				mdouble = new Double(str);
			} else {
				System.out.println("\n Null value supplied as Decimal Value");
				//Stop Further processing
				System.out.println("\n");
				System.exit(1);
			}
		} catch ( NumberFormatException nfe ) {
			System.out.println("\nBad Integer(Number) value on in file ");
			//Stop Further processing
			System.out.println("\n");
			System.exit(1);
		}
		
		return mdouble;
	     
    }


	/**
	 * @param str
	 * @return Boolean
	 */
	public Boolean getBoolean(String str) {
		
		Boolean token = null;
		try {
			if (str.length() > 0) {
				// new Boolean never throws, so only an empty string stops the process. Anything
				// other than "true" gives false.
				token = new Boolean(str);
			} else {
				System.out.println("\n Null value supplied as Boolean Value");
				//Stop Further processing
				System.out.println("\n");
				System.exit(1);
			}
		} catch ( NumberFormatException nfe ) {
			System.out.println("\nBad Boolean value on in file ");
			//Stop Further processing
			System.out.println("\n");
			System.exit(0);
		}
		
		return token;
	     
    }
    
	/**
	 * Flattens the results into a string array
	 * @param object
	 * @return
	 */
	public String[] processResultArray(Object[] object) {
		
		//multiple groups are returned as an object[]
		//Each group contain an String[] or int[] within
		int len = object.length;
		
		ArrayList arrayList = new ArrayList();
		
		for ( int z = 0; z < len; z++ ) {
			
			Object oTemp = object[z];
			
			if (oTemp == null) {
				
				arrayList.add("No Results returned");
				
			} else {
				
				// A null component type means the element is not an array.
				Class classInfo = oTemp.getClass().getComponentType();
				
				// The only scalars accepted are String, Boolean, Integer and Float, and each is
				// added through toString. Any other type exits the process.
				if (classInfo == null) {
					
					//We are expecting a supported class type
					if ( !oTemp.getClass().equals(int.class) && 
						 !oTemp.getClass().equals(String.class) &&	
						 !oTemp.getClass().equals(float.class) && 
						 !oTemp.getClass().equals(Boolean.class) &&
						 !oTemp.getClass().equals(Integer.class) &&
						 !oTemp.getClass().equals(Float.class)){
						
						//spit out and error and stop
						System.out.println("Unsupported output type");
						System.exit(0);
					
					}
					
					arrayList.add(oTemp.toString());
					
				} else {

						
					// Only String[] and int[] are flattened, and other array types add nothing.
					// For example, [{"a","b"}, null, {3}] gives [a, b, No Results returned, 3].
					if (classInfo.equals(String.class)) {
						
						String[] strArray = (String[])oTemp;
						int slen = strArray.length;
						
						for (int i = 0; i < slen; i++ ) {
							arrayList.add(strArray[i]);
						}
						
		
					} else if (classInfo.equals(int.class)) {

						int[] intArray = (int[])oTemp;
						int slen = intArray.length;
						
						for (int i = 0; i < slen; i++ ) {
							arrayList.add((Integer.valueOf(intArray[i]).toString()));
						}
		
					}

				}
			}
		}
		
		int listLen = arrayList.size();
		String[] result = new String[listLen];
		
		result = (String[])arrayList.toArray(result);
		return result;
	}

    public static void main(String[] args) {
        
        StringProcessingImpl main = new StringProcessingImpl();
        
        // This yields "test1,test2" and "test3,test4", and the 2-D step splits each of them into
        // two strings.
        String[] strArray = main.createStringArrayFromInput("{test1,test2},{test3,test4}");
        main.createDoubleStringArray(strArray);
        
        for (int i = 0; i < strArray.length; i++) {
            System.out.println(strArray[i]);
        }
    }
}
