/*
 * Reads command-line flag/value pairs, resolves a target method through ExamineClass by name and
 * value count, converts each value to the parameter type the method declares, invokes it, and
 * prints or saves the result. The calls must run in order: processCommads fills the flag and value
 * lists, methodName and myClass (via findMethod); processInputs turns them into parameters; invoke
 * consumes parameters. The separator and output-file settings chosen while parsing shape the
 * output in invoke. Most invalid input prints a message and ends the process with System.exit.
 */
package ca.calverio.command;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Leash {
		/**
		 * Keys are the accepted flag names without dashes; values are the help text that
		 * printHelpMsg prints and checkForValidFlag looks flags up against.
		 */
		private Map map = new HashMap(); //Map for command line arguments
		/**
		 * Maps a separator name given after -sep, matched after upper-casing, to the string placed
		 * between output elements.
		 */
		private Map seperatorMap = new HashMap(); //Map for input Seperators
		private boolean waitingForParameter = false;
		/**
		 * Set only by findMethod; processCommads, processInputs and invoke all dereference it, so
		 * findMethod must have succeeded first.
		 */
		private	ExamineClass myClass = null; //class that houses the destination method and other metadata
		/**
		 * comLineParamFlag and comLineParamValue are parallel: entry i says whether value i is
		 * read inline (mpi) or through StreamIn (mpf), and i is the target method's parameter
		 * position, so these flags must appear in parameter order.
		 */
		private	ArrayList comLineParamFlag = new ArrayList();
		private	ArrayList comLineParamValue = new ArrayList();
		/**
		 * Filled by processInputs with one converted object per method parameter and handed to
		 * ExamineClass.invoke.
		 */
		public Object[] parameters = null; //user supplied parmters
		private String methodName = null; //method name
		private String outputFileName = null; //output file name
		private boolean writeToFile = false; //write to file or not
		/**
		 * Newline unless -sep names another entry of seperatorMap.
		 */
		private String seperator = "\n";
		private boolean debug = false; //debug flag
		
		public Leash(){
			map.put("cs", "Use Class");
			map.put("cci", "Class Contructor Inline"); //Class constructor
			map.put("ccf", "Class Contructor from file");
			map.put("mn", "Method Name");
			map.put("mpi", "Method Parameter inline");
			map.put("mpf", "method parameter from file");
			map.put("of", "Out put to a file");
			map.put("cp", "Add to the class path");
			map.put("sep", "Seperator value");
			map.put("debug", "0");
			//Values to be used if sep is specified
			seperatorMap.put("TAB","\t");
			seperatorMap.put("LF","\n");
			seperatorMap.put("COMMA",",");
			seperatorMap.put("COLON",":");
			seperatorMap.put("LINE","|");
		}
		
		/**
		 * Treats even positions as flags and odd positions as the value of the flag just before
		 * them, then resolves the method from methodName and the number of values.
		 */
		public void processCommads(String[] args){
			boolean waitParmValue = false;
			boolean waitMethodValue = false;
			boolean waitOutputValue = false;
			boolean waitSeperatorValue = false;
			boolean waitDebug = false;

			
			//Loop thru the commands
			int length = args.length;
			for(int i = 0; i<length; i++){
				String token = args[i];
				//even positions hold flags, odd positions hold the value for the preceding flag
				if (i%2==0)	{
					// Each dash becomes a space and trim drops those at the ends, so "-mpi" and
					// "--mpi" both become "mpi".
					token = token.replace('-',' ').trim();
					// Only the flag kind is stored here; its value is appended at the next odd
					// position, which keeps the two lists the same length.
					if (token.equalsIgnoreCase("mpi") || token.equalsIgnoreCase("mpf")){
						waitParmValue = true;
						comLineParamFlag.add(token);
					}else if (token.equalsIgnoreCase("mn")){
						waitMethodValue = true;
					}else if (token.equalsIgnoreCase("of")){
						waitOutputValue = true;
					}else if (token.equalsIgnoreCase("sep")){
						waitSeperatorValue = true;
					}
				}else{
					// Each flag position sets at most one wait flag and the value clears it, so a
					// value following any other flag (for example -cs or -debug) is ignored.
					if (waitParmValue == true){
						comLineParamValue.add(token);
						waitParmValue = false;
					}else if (waitMethodValue == true){
						methodName = token;
						waitMethodValue =false;
					}else if (waitOutputValue == true){
						outputFileName = token;
						// Names shorter than two characters end the process: "a" exits with status
						// 1, "ab" is accepted.
						if (token == null  || token.length()<2 ){
							System.out.println("Output file name invalid or too short");
							System.exit(1);
						}
						writeToFile = true;
						waitOutputValue = false;
					}else if (waitSeperatorValue == true){
						// The name is upper-cased first, so "tab" finds "TAB" and yields a tab
						// character.
						String seperatorProvided = (String)seperatorMap.get(token.toUpperCase());
						//check if it is one of the predefined values
						if (seperatorProvided == null) {
							System.out.println();
							System.out.println();
							System.out.println("Invalid Seperator Provided!! Valid seperators are :");
							// On an unknown name every valid name is listed before exiting with
							// status 1.
							Set keyset = seperatorMap.keySet();
							Iterator iter = keyset.iterator();
							while(iter.hasNext()){
								String key = (String)iter.next();
								System.out.println(key);
							}
							System.out.println();
							System.out.println();
							System.exit(1);
						} else {
							seperator = seperatorProvided;
						}
						waitSeperatorValue = false;
					}
				} //(i%2==0)	
			}//for
			
			//CHECK ARRAY LENGTH AND SEE IF EQUAL
			if (comLineParamValue.size() == comLineParamFlag.size()){ //COMMAND LINE ARGS EQUAL
				findMethod(methodName);
				if (myClass.checkParamLength(comLineParamValue.size())==false){
					System.out.println("Error!! Number of Command Line input parameters and Method parameters does not match\t" + myClass.getParams().length);
					System.exit(1);
				}
		    }else{ //ERROR STRANGE !!!
				System.out.println("Strange error !!! Please contact the developer...");					
				System.exit(1);
			}
		
		}

		/**
		 * Sizes the array from countTokens on comma-separated text and fills it in token order
		 * with Integer.parseInt; the first token that fails to parse prints its zero-based index
		 * and exits with status 1.
		 */
		public int[] processIntArrayFromString(String token){
			PowerTokens oMT = new PowerTokens(token, ",");
			int iTokens = oMT.countTokens();
			String myString = null;
			int lineNo = 0;
			int[] myArray = new int[iTokens];
			while(oMT.hasMoreTokens()){
				 myString = oMT.nextToken();
				 try{
					myArray[lineNo] = Integer.parseInt(myString);
					lineNo++;
				 }catch(NumberFormatException nfe){
					 System.out.println("Bad Integer(Number) value on >>" + lineNo + "value");
					 System.exit(1);
				 }
			}
			return myArray;
		}



		/**
		 * Same comma split as the int version, but each token is stored as text without
		 * conversion.
		 */
		public String[] processStringArrayFromString(String token){
				PowerTokens oMT = new PowerTokens(token, ",");
				int iTokens = oMT.countTokens();
				String myString = null;
				int lineNo = 0;
				String[] myArray = new String[iTokens];
				while(oMT.hasMoreTokens()){
					 myString = oMT.nextToken();
					 myArray[lineNo] = myString;
					 lineNo++;
				}
				return myArray;
		}

		/**
		 * Wraps the text in an Integer, so "42" gives 42 while "4x" prints the bad text and exits
		 * with status 1.
		 */
		public Integer intFromString(String string){
	        Integer token = null;
			try{
	            token = new Integer(string);
	        }catch(NumberFormatException nfe){
				System.out.println("Bad Integer(Number) value on >>" + string );
				System.exit(1);
			}
	        return token;
		}

		/**
		 * "2.5" gives 2.5; text that Double cannot parse prints a message and exits with status 1.
		 */
		public Double doubleFromString(String string){
	        Double token = null;
			try{
	            token = new Double(string);
			}catch(NumberFormatException nfe){
				System.out.println("Bad Double(Number) value on >>" + string );
				System.exit(1);
			}
			return token;
		}

		/**
		 * The Boolean constructor yields true only for "true" in any letter case, so "yes" or "1"
		 * give false.
		 */
		public Boolean booleanFromString(String string){
	        Boolean token = null;
			try{
	            token = new Boolean(string);
			}catch(NumberFormatException nfe){
				System.out.println("Bad Boolean(Number) value on >>" + string );
				System.exit(0);
			}
			return token;
		}

		/**
		 * Picks a converter for each parameter from three things: whether it is an array, its type
		 * name, and whether its flag was mpi or mpf. For example, a String[] parameter given -mpi
		 * "a,b" becomes {"a","b"}. It reads index i of both lists for every method parameter,
		 * relying on processCommads having matched the value count to the method.
		 */
		public void processInputs(){
			ParameterType[] params = myClass.getParams();
			int len = params.length;
			parameters = new Object[len];
			// Prints the resolved method's signature before any conversion.
			System.out.println(myClass.getMethod().toString());
			for(int i=0; i<len; i++){
				boolean isArray = params[i].isArray();
				String type = params[i].getType();
				String flag = (String)comLineParamFlag.get(i);
				String value = (String)comLineParamValue.get(i);
				
				if (isArray && type.equalsIgnoreCase("String") && flag.equalsIgnoreCase("mpi")){
					parameters[i] = processStringArrayFromString(value);
				}else if (isArray && type.equalsIgnoreCase("String") && flag.equalsIgnoreCase("mpf")){
					StreamIn inProcess = new StreamIn();
					parameters[i] = inProcess.getStringArray(value);
				}else if (isArray && type.equalsIgnoreCase("int") && flag.equalsIgnoreCase("mpi")){
					parameters[i] = processIntArrayFromString(value);
				}else if (isArray && type.equalsIgnoreCase("int") && flag.equalsIgnoreCase("mpf")){
					StreamIn inProcess = new StreamIn();
					parameters[i] = inProcess.getIntArray(value);
				}else if (isArray == false && type.equalsIgnoreCase("String") && flag.equalsIgnoreCase("mpi")){
					parameters[i] = value.trim();
				}else if (isArray == false && type.equalsIgnoreCase("String") && flag.equalsIgnoreCase("mpf")){
					StreamIn inProcess = new StreamIn();
					parameters[i] = inProcess.getString(value);
				}else if (isArray == false && type.equalsIgnoreCase("int") && flag.equalsIgnoreCase("mpi")){
					parameters[i] = intFromString(value);
				}else if (isArray == false && type.equalsIgnoreCase("int") && flag.equalsIgnoreCase("mpf")){
					StreamIn inProcess = new StreamIn();
					parameters[i] = inProcess.getInt(value);
				}else if (isArray == false && type.equalsIgnoreCase("double") && flag.equalsIgnoreCase("mpi")){
					parameters[i] = doubleFromString(value);
				}else if (isArray == false && type.equalsIgnoreCase("double") && flag.equalsIgnoreCase("mpf")){
					StreamIn inProcess = new StreamIn();
					parameters[i] = inProcess.getDouble(value);
				}else if ((isArray == false) && type.equalsIgnoreCase("boolean") && flag.equalsIgnoreCase("mpi")){
					parameters[i] = booleanFromString(value);
				}else if (isArray == false && type.equalsIgnoreCase("boolean") && flag.equalsIgnoreCase("mpf")){
					StreamIn inProcess = new StreamIn();
					parameters[i] = inProcess.getBoolean(value);
				}else{
					System.out.println("type\t" + flag);
					System.out.println("value\t" + value);
				}
			}
		}

		/**
		 * Runs the method with the converted parameters and the value count. String[] and int[]
		 * results are chosen by the result's runtime class and joined with seperator; other
		 * results are chosen by the method's declared return type. A null result prints a message
		 * and exits with status 0.
		 */
		public void invoke(){
			Object result = myClass.invoke(parameters,comLineParamValue.size());	
			Method m = myClass.getMethod();
			if (result == null){
				System.out.println("No Results Returned!!");
				System.exit(0);
			}
			StreamIn inProcess = null;
			
			// Joins a String array with seperator between elements only, so {"a","b"} with -sep
			// COMMA prints "a,b"; with -of it goes to StreamIn.SaveToFile instead.
			if (result.getClass().isArray()){
				System.out.println("Rest is an Array >> " + result.getClass().getComponentType());
				Class componentType = result.getClass().getComponentType();
				if ( componentType == String.class) {
					String[] me  = (String[])result;
					if (writeToFile ) {
						 inProcess = new StreamIn(seperator);
						 inProcess.SaveToFile(me,outputFileName);
					} else {//NOT TO FILE
						int len = me.length;
						for (int i=0;i<len; i++){
							System.out.print(me[i]);
							if (i+1 < len){
								System.out.print(seperator);
							}
						}
						System.out.println();
					}
					return;
                }	
			}
			// getComponentType is null for a non-array result, so this matches only int[] results.
			if (result.getClass().getComponentType() == Integer.TYPE) {
				int[] me  = (int[])result;
				if (writeToFile) {
					 inProcess = new StreamIn(seperator);
					 inProcess.saveToFile(me,outputFileName);
				} else {//NOT TO FILE
					int len = me.length;
					for (int i=0;i<len; i++){
						System.out.print(me[i]);
						if (i+1 < len){
							System.out.print(seperator);
						}
					}
					System.out.println();
				}
				return;
	        }
			// Integer and int results are written the same way, as are Boolean and boolean;
			// declared return types not listed here produce no output.
			if ( m.getReturnType() == String.class) {
				String token = (String)result;
				if (writeToFile) {
					inProcess = new StreamIn();
					inProcess.saveToFile(token,outputFileName);		
				} else {
					System.out.println(token);
				} 
			} else if (m.getReturnType() == Integer.class) {
				int value = ((Integer)result).intValue();
				if (writeToFile) {
					 inProcess = new StreamIn();
					 inProcess.saveToFile(value,outputFileName);	
				} else {
					System.out.println(value);
				}
			} else if (m.getReturnType() == Boolean.class) {
				boolean value = ((Boolean)result).booleanValue();
				if (writeToFile) {
					 inProcess = new StreamIn();
					 inProcess.saveToFile(value,outputFileName);	
				} else {
					System.out.println(value);
				}
			} else if (m.getReturnType() == boolean.class){
				boolean value = ((Boolean)result).booleanValue();
				if (writeToFile) {
					 inProcess = new StreamIn();
					 inProcess.saveToFile(value,outputFileName);	
				} else {
					System.out.println(value);
				}
			} else if (m.getReturnType() == int.class){
				int value = ((Integer)result).intValue();
				if (writeToFile) {
					 inProcess = new StreamIn();
					 inProcess.saveToFile(value,outputFileName);	
				} else {
					System.out.println(value);
				}
			} else if (m.getReturnType() == Hashtable.class) {	
				StringBuffer buf = new StringBuffer();
				Hashtable hash = (Hashtable)result;
				Enumeration keys = hash.keys();
				while(keys.hasMoreElements()){
					Object skey = keys.nextElement();
					buf.append("<key>");
					buf.append(skey.toString());
					buf.append("</key>");
					buf.append("\n");
					Object svalue = hash.get(skey);
					if (svalue.toString().equals("NULL")) {
						buf.append("<value>");
						buf.append(" ");
					} else {
						buf.append("<value>");
						buf.append("\n");
						buf.append(svalue.toString());
					}
					buf.append("</value>");
					buf.append("\n\n");
				}
				if (writeToFile) {
					 inProcess = new StreamIn();
					 inProcess.saveToFile(buf.toString(),outputFileName);	
				} else {
					System.out.println(buf);
				}
			}
		}

		/**
		 * With two or more arguments, every dash-prefixed flag (even position) is validated first,
		 * so a value such as "-5" is left to processCommads; then parsing, conversion and
		 * invocation run in that order. Otherwise help is printed.
		 */
		public static void main(String[] args){
			Leash cl = new Leash();
			if (args.length >1 ){
				for(int i = 0; i < args.length; i += 2){
					cl.checkFlag(args[i]);
				}
				cl.processCommads(args);
				cl.processInputs();
				cl.invoke();
			}else{ //not enough command line inputs
				cl.printHelpMsg();
			}
		} //main()

		/**
		 * Returns true for a known dash-prefixed flag and false for text without a leading dash;
		 * an unknown dash-prefixed flag prints help and exits with status 1. An empty argument
		 * makes charAt(0) throw StringIndexOutOfBoundsException.
		 */
		public boolean checkFlag(String flag) {
			boolean valid = false;
			if( flag.charAt(0) == '-' ){ //we have a flag
				valid = checkForValidFlag(flag);
				if (valid == false){ //flag not valid
					System.out.println("\nInvalid option supplied >> " + flag + " <<\n");
					printHelpMsg();
					System.exit(1);
				}else{
					return true;
				}
			}
			return false;
		}		
		
		/**
		 * The lookup is an exact key match, so "-mpi" is accepted but "-MPI" is not.
		 */
		public boolean checkForValidFlag(String flag){
			String key = flag.replace('-',' ').trim();
			// determine if the list contains this flag...
			return map.containsKey( key );
		}
		
		/**
		 * Prints each flag with its help text in HashMap iteration order, which is unspecified.
		 */
		public void printHelpMsg(){
			System.out.println( "Command Line Arguments" );
			Iterator iter = map.keySet().iterator();
			while( iter.hasNext() )
			{
				String flag = ( String )iter.next();
				System.out.println( "-" + flag + "\t" + map.get( flag ) );
			}
			
		}

		/**
		 * The method is chosen by name and by the number of supplied values. A null from init
		 * exits with status 1.
		 */
		public void findMethod(String methodName){
			myClass = new ExamineClass();
			int len = comLineParamValue.size();
			if (myClass.init(methodName, len) == null ){
				System.out.println("No Such Methos Exists in this Class >> " + methodName);
				System.exit(1);
			}

		}

}
