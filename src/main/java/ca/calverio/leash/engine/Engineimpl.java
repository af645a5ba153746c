/*
 * Runs a method found by reflection, using command-line options as its arguments. run stores the
 * arguments, then init looks up the method, checks the option count against the parameter count,
 * and parses each option's text (inline or from a file) into a typed array on its CommandType.
 * createDataObjectArray boxes those arrays into dataArray and records their lengths in loopSize.
 * createProcessArray expands them into resultArray, a flat table with one row per value
 * combination. invoke passes that table to the ReflectionHandler and converts the results to
 * strings, which process prints or saves. Each step reads fields filled by the step before it.
 */
package ca.calverio.leash.engine;

import ca.calverio.leash.command.CommandLineImpl;
import ca.calverio.leash.command.ReflectionHandlerImpl;
import ca.calverio.leash.command.StringProcessingImpl;
import ca.calverio.leash.command.iface.CommandLine;
import ca.calverio.leash.command.iface.CommandType;
import ca.calverio.leash.command.iface.Engine;
import ca.calverio.leash.command.iface.ReflectionHandler;
import ca.calverio.leash.command.iface.StreamHandler;
import ca.calverio.leash.command.iface.StringProcessing;
import ca.calverio.utils.ApplicationException;
import ca.calverio.utils.StreamHandlerImpl;

import java.io.File;
import java.io.Writer;
import java.util.ArrayList;

public class Engineimpl implements Engine {

	private CommandLine commandLine = null;
	private ReflectionHandler reflectionHandler = null;
    /**
     * Per parameter, the number of candidate values. Filled by createDataObjectArray;
     * createProcessArray multiplies these to size the table.
     */
    private int[] loopSize = null;
    /**
     * Per parameter, an Object[] of its boxed candidate values, in the same order as the input
     * options.
     */
    private Object[] dataArray  = null;
    /**
     * Flat table of argument rows: with n parameters, row k occupies indices k*n to k*n+n-1, with
     * column i for parameter i.
     */
    private Object[] resultArray  = null;

	/**
	 * Default collaborators; the setters can replace them, but only before run or init reads them.
	 */
	public Engineimpl() {

		commandLine = new CommandLineImpl();
		reflectionHandler = new ReflectionHandlerImpl();

	}
		
	/**
	 * Checks the options against the method found by name and converts each option into a typed
	 * array stored on its CommandType. It exits the JVM with status 0 for an unknown method, a
	 * count mismatch, a missing file name, too many values for a non-looped scalar, or a boolean
	 * or double array parameter. It throws ApplicationException for any other unsupported element
	 * class.
	 */
	@SuppressWarnings("unchecked")    
	public void init() throws ApplicationException {

		// find the method object
		String methodName = commandLine.getRequestedMethodName();
		boolean found = reflectionHandler.findMethod( methodName );
		if( !found ) {
			System.out.println( "Error: No such method exists" );
			System.exit( 0 );
		}
		
		// Continue for 2 more things
		// 1) Check if the number of parameters are of equal length
		// 2) Convert the parameters into correct format
		// 	if some problems exit immediately
		
		ArrayList userInputparameters = commandLine.getInputParameters();
		Class[] methodParameters = reflectionHandler.getParameterClasses();
		
		// Options and parameters are matched by position, so the counts must agree exactly; for
		// example, a two-parameter method given one option exits here.
		int length = methodParameters.length;
		
		// parameter length check
		if( length != userInputparameters.size() ) {
			System.out.println( "Error: Input parameter length mismatch" );
			System.exit( 0 );
		}
		
		// correct format check - Each input parameter must be in correct input format
		// depending on the method objects. In this portion of the code we
		// have to process the formatting of the input parameters
		
		for( int i = 0; i < length; i++ ) {
			// Option i supplies parameter i; the cast requires the list to hold CommandType
			// objects.
			CommandType command = (CommandType) userInputparameters.get( i );
			String inputValue =  command.getCommandLineValue();
			Class examineClass = null;
			Class methodparameter = methodParameters[i];
			// getComponentType returns null for non-array classes, so a parameter such as int is
			// examined directly and marked single. For int[], the element class int is examined
			// and the command is flagged as an array input.
			Class componentType = methodparameter.getComponentType();
			if( componentType == null ) {
				examineClass = methodparameter;
				command.setSingleValue( true );
			} else { // Array type of input parameter
				if( methodparameter.isArray() ) {
					command.setInputTypeArray( true );
				}
				examineClass = componentType;
				command.setSingleValue( false );
			}

			StreamHandler streamHandler = new StreamHandlerImpl();
			StringProcessing stringProcessor = new StringProcessingImpl();

			// Inline values are split the same way whether or not the option loops.
			if( !command.isReadValuesFromFile() ) {
				
				if( command.getProcessInLoop() ) {
					String strArray[] = stringProcessor.createStringArrayFromString( inputValue );
					command.setInitialStringArray( strArray );
				} else {
					String strArray[] = stringProcessor.createStringArrayFromString( inputValue );
					command.setInitialStringArray( strArray );			
				}

			} else {  // Data values are taken from a file

				// File input needs a file name; without one the program exits before any File is
				// created.
				if( command.getFileName() == null ) {
					System.out.println( "No file name provided, exiting !!! " );						
					System.exit( 0 );
				}

				// read the input from file
				File file = new File( command.getFileName() );
				
				// A looped scalar reads the whole file as text, stores it as the command-line
				// value and splits it. A looped array parameter instead takes the file as a string
				// array from the StreamHandler.
				if( command.getProcessInLoop() ) {
					String strArray[] = null;
		
					if( command.isSingleValue() ) {
						String fileString = streamHandler.getStringFromFile( file );
						command.setCommandLineValue( fileString );
						strArray = stringProcessor.createStringArrayFromString( fileString );
					} else {
						strArray = streamHandler.getStringArrayFromFile( file );
					}
					command.setInitialStringArray( strArray );
				} else {
		
					// Non-looped file input is read as one string and split, just like inline
					// text.
					String inputString = streamHandler.getStringFromFile( file );
					command.setCommandLineValue( inputString );
					String strArray[] = stringProcessor.createStringArrayFromString( inputString );
					command.setInitialStringArray( strArray );
				}

			}

			// Whichever branch ran, these tokens are now converted according to the element class
			// chosen above.
			String[] stringarray = command.getInitialStringArray();
			boolean arrayType = command.isInputTypeArray();

			
			if( examineClass.equals(int.class) ) {
				command.setCommandValueType( CommandType.INT_TYPE );
				
				// check if the method parameters are of array type or singular
				// for array type we have an additional dimension in our array
				if( arrayType){
					
					if ( command.getProcessInLoop() ) {

						int[][] twoDIntArray  = stringProcessor.createDoubleIntArray( stringarray );
						command.setObject( twoDIntArray );
										
					} else {

						int[] intxArray  = stringProcessor.createIntArray( stringarray );
						int[][] twoDIntArray  = new int[][] { intxArray };
						command.setObject( twoDIntArray );
	
					}						
				
				} else {

					// Scalar int: each token is one candidate value. Without looping only one
					// token is allowed; otherwise every value is listed and the program exits.
					int[] intArray  = stringProcessor.createIntArray( stringarray );
					if( !command.getProcessInLoop() ) {
						if( intArray.length > 1 ) {
							System.out.print( "Pls check your options. >> " + intArray.length );
							System.out.println( " values supplied for single parameter method." );
							for( int f = 0; f < intArray.length; f++ ) {
								System.out.println( "Values supplied --> " + intArray[f] );	
							}
							System.out.println( "Sorry!! Exiting program");
							System.exit( 0 );	
						}
					}
					command.setObject( intArray );

				}

			} else if( examineClass.equals( String.class ) ) {
				command.setCommandValueType( CommandType.STRING_TYPE );

				if( arrayType ) {

					if( command.getProcessInLoop() ) {
						String[][] twoDStringArray = stringProcessor.createDoubleStringArray( stringarray );
						command.setObject( twoDStringArray );
					} else {
						// A non-looped String[] parameter uses the whole token array as its single
						// argument row.
						String[][] twoDStringArray = new String[][] { stringarray };
						command.setObject( twoDStringArray );
					}

				} else {

					// Same single-value rule as for int: a non-looped String parameter accepts
					// exactly one token.
					if( !command.getProcessInLoop() ) {
						if( stringarray.length > 1 ) {
							System.out.println( "Pls check your options. More than one" );
							System.out.println( "value supplied for single parameter >> " + stringarray.length );
							for( int f = 0; f < stringarray.length; f++ ) {
								System.out.println( "Values supplied --> " + stringarray[f] );
							}
							System.out.println( "Exiting program" );
							System.exit( 0 );
						}
					}
					command.setObject( stringarray );

				}

			} else if( examineClass.equals(boolean.class) ) {
				command.setCommandValueType( CommandType.BOOLEAN_TYPE );
				// Boolean parameters are accepted only as scalars; an array form exits.
				if( arrayType ) {
					System.out.print( "No Seqhound method has boolean[] parameter" );						
					System.exit( 0 );
				}else {
					// check if the method parameter is of array type or
					// singular
					boolean[] booleanArray = stringProcessor.createBooleanArray( stringarray );
					if( !command.getProcessInLoop() ) {
						if( booleanArray.length > 1 ) {
							System.out.println( "Pls check your options. More than one" );					
							System.out.println( "value supplied for single parameter >> " + booleanArray.length );
							for( int f = 0; f < booleanArray.length; f++ ) {
								System.out.println( "Values supplied --> " + booleanArray[f] );	
							}
							System.out.println( "Exiting program" );
							System.exit( 0 );		
						}
					}
					command.setObject( booleanArray );								

				}					
			} else if( examineClass.equals(double.class) ) {
				
				command.setCommandValueType( CommandType.DOUBLE_TYPE );
				// Double parameters, like boolean ones, are accepted only as scalars.
				if ( arrayType ) {
					System.out.print( "No Seqhound method has double[] parameter" );
					System.exit( 0 ); 
				} else {
					// check if the method parameter is of array type or
					// singular
					double[] doubleArray = stringProcessor.createDoubleArray( stringarray );
					if( !command.getProcessInLoop() ) {
						if( doubleArray.length > 1 ) {
							System.out.println( "Pls check your options. More than one" );					
							System.out.println( "value supplied for single parameter >> " + doubleArray.length );
							for( int f = 0; f < doubleArray.length; f++ ) {
								System.out.println( "Values supplied --> " + doubleArray[f] );	
							}
							System.out.println( "Exiting program" );
							System.exit( 0 );		
						}
					}
					command.setObject( doubleArray );
																	
				}		
	
			} else if( examineClass.equals( StringBuffer.class ) ) {
								
				// The type code is recorded on the command before the exception ends init.
				command.setCommandValueType( CommandType.STRINGBUFFER_TYPE );
				throw new ApplicationException( "Non supported parameter Type" );					
				
			} else if( examineClass.equals( Writer.class ) ) {
					
				command.setCommandValueType( CommandType.WRITER_TYPE );
				throw new ApplicationException( "Non supported parameter Type" );						

			} else {
				// Any other element class is rejected, so init never leaves an unconverted option
				// behind.
				command.setCommandValueType( CommandType.OTHER_TYPE );
				throw new ApplicationException( "Non supported parameter Type" );								
			}
		}
	}

    /**
     * Boxes each parameter's converted array into an Object[] so createProcessArray can treat all
     * parameters alike, and records its length as the count of candidates. For example,
     * int[]{4534} becomes Integer[]{4534} with loopSize 1. For an int[][] or String[][], the
     * component class is itself an array, so the last branch keeps its rows as the candidates.
     */
    @SuppressWarnings("unchecked")
	public void createDataObjectArray(){
    
        ArrayList userInputparameters = commandLine.getInputParameters();
        int dataArrayLength = userInputparameters.size();
        dataArray = new Object[dataArrayLength];
        loopSize = new int[dataArrayLength];

        for(int i = 0; i < dataArrayLength; i++){
            CommandType command = (CommandType) userInputparameters.get( i );
            Object object = command.getObject();
            // This requires init to have stored an array on every command; a null object would
            // throw here.
            Class objectClass=object.getClass().getComponentType();
            
			// A String[] is already an Object[], so it is stored as is.
			if( objectClass == String.class ) {
				dataArray[i] = object;
				loopSize[i] = ((Object[])object).length;
			} else if(objectClass == int.class){
				int[] intarray = ((int[])object);
				Integer[] integerArray = new Integer[intarray.length];
				loopSize[i] = intarray.length;
		
				for(int j = 0; j < intarray.length; j++){
					integerArray[j] = new Integer(intarray[j]);
				}
				dataArray[i] = integerArray;
			} else if(objectClass == boolean.class){
				boolean[] boolarray = ((boolean[])object);
				Boolean[] booleanArray = new Boolean[boolarray.length];
				loopSize[i] = boolarray.length;
		
				for(int j = 0; j < boolarray.length; j++){
					booleanArray[j] = new Boolean(boolarray[j]);
				}
				dataArray[i] = booleanArray;
			}else if(objectClass == double.class){
				double[] doublearray = ((double[])object);
				Double[] doubleArray = new Double[doublearray.length];
				loopSize[i] = doublearray.length;
		
				for(int j = 0; j < doublearray.length; j++){
					doubleArray[j] = new Double(doublearray[j]);
				}
				dataArray[i] = doubleArray;                
			} else if(objectClass == float.class){
				float[] floatarray = ((float[])object);
				Float[] floatArray = new Float[floatarray.length];
				loopSize[i] = floatarray.length;
		
				for(int j = 0; j < floatarray.length; j++){
					floatArray[j] = new Float(floatarray[j]);
				}
				dataArray[i] = floatArray;
			} else if(objectClass.isArray()){
			    Object[] objArray = ((Object[])object);
				dataArray[i] = objArray;
				loopSize[i] = objArray.length;
			}
		}
	}
	
	/**
	 * Builds the Cartesian product of all parameters' candidates in row-major order, with the last
	 * parameter varying fastest. Example: loopSize {2,3} gives 6 rows × 2 columns = 12 slots.
	 * Parameter 0 has repeatsOfParent 1 and repeatsOfChild 3, so each of its values fills 3
	 * consecutive rows. Parameter 1 has repeatsOfParent 2 and repeatsOfChild 1, so it cycles its 3
	 * values twice.
	 */
	public void createProcessArray(){
	
	    int dataArrayLength = dataArray.length;
	    int resultArrayLength = 1;
	        
	    for(int al = 0; al < dataArrayLength; al++){
	        resultArrayLength = resultArrayLength*loopSize[al];
	    }
	    // each row of the result holds one value per parameter
	    resultArrayLength = resultArrayLength*dataArrayLength;
	    // The product is 0 with no parameters or with a parameter that has no candidates; one slot
	    // is still allocated so the array has a length of at least 1.
	    if( resultArrayLength == 0 ) {
	    	resultArrayLength = 1;
	    }	    
	    resultArray = new Object[resultArrayLength];

	    for(int i = 0; i < dataArrayLength; i++){
	    
	        // repeatsOfChild is how many consecutive rows each value spans: the product of the
	        // sizes of all later parameters.
	        int repeatsOfChild = 1;
	        int child = i+1;
	                
	        for(; child < dataArrayLength; child++){
	            repeatsOfChild = repeatsOfChild*loopSize[child];
	        }
	    
	        // repeatsOfParent is how many times this parameter's whole value list repeats: the
	        // product of the sizes of all earlier parameters.
	        int repeatsOfParent = 1;
	        int parent = i-1;
	        if(parent < 0){
	            parent = 0;
	        }
	    
	        for(parent = 0; parent < i; parent++){
	            repeatsOfParent = repeatsOfParent*loopSize[parent];
	        }

	        Object[] thisArray = (Object[])dataArray[i];

	        int repeatsOfMiddle =  thisArray.length;
	        // Column i of row 0 sits at index i; each step of dataArrayLength moves to the same
	        // column of the next row.
	        int objectPointer = i;
	            
	        for(int outer = 0; outer < repeatsOfParent; outer++){
	            for(int middle = 0; middle < repeatsOfMiddle; middle++){
	                Object object = thisArray[middle];
	                for(int inner = 0; inner < repeatsOfChild; inner++){
	                    resultArray[objectPointer] = object;
	                    objectPointer = objectPointer+dataArrayLength;   
	                }
	            }
	        }
	    }
	}

    /**
     * Prints the sizes, then the table one row per line with commas between values. y advances
     * inside the inner loop, so each outer pass consumes exactly dataArrayLength slots.
     */
    public void printResultArray(){
    
        int dataArrayLength = dataArray.length;
        int total = resultArray.length;
    
        System.out.println("dataArrayLength "+dataArrayLength);
        System.out.println("Total "+total);

        for (int y=0; y < total;){
            System.out.print("\nrow "+y+" -- ");
            for (int x=0; x < dataArrayLength; x++){
                if(x == dataArrayLength - 1){
                    System.out.print(resultArray[y++]);
                }else{
                    System.out.print(resultArray[y++]+",");
                }
            }
        }
    }

	/**
	 * Without an output file name the result strings go to standard output, one per line.
	 * Otherwise the whole array is handed to SaveToFile under that name.
	 */
	public void process( String[] rest ) throws ApplicationException {

		String fileName = commandLine.getOutputFileName();
		if( fileName == null ) {
			for ( int i =0; i < rest.length ; i++) {
				System.out.println( rest[i] );
			}
			return;
		}
		// save the results to the output file
		StreamHandler stream = new StreamHandlerImpl();
		stream.SaveToFile( fileName, rest );
	
	}

	/**
	 * The arguments must be parsed into options before init reads the method name and input
	 * parameters. An exception from any step is printed and ends the run with no output, while
	 * validation failures inside init stop the JVM directly.
	 */
	public void run( String[] args ) {

		getCommandLineParameters().setArgs( args );
		getCommandLineParameters().findCommandandValue();

		try {

			init();
			createDataObjectArray();
			createProcessArray();

			String rest[] = invoke();

			process( rest );

		} catch ( Exception e ) {

			e.printStackTrace();

		}

	}

	/**
	 * Depends on createProcessArray having filled resultArray; the ReflectionHandler's returned
	 * objects are converted to strings for process.
	 */
	public String[] invoke() {

      Object[] object = reflectionHandler.invokeLoop( resultArray );
      StringProcessing stringProcessor = new StringProcessingImpl();            

	  String rest[] = stringProcessor.processResultArray( object );

	  return rest;

	}
	
	/**
	 * run writes the arguments into whichever CommandLine is set here, so replace it before
	 * calling run.
	 */
	public void setCommandLineParameters( CommandLine commandLine ) {

		this.commandLine =  commandLine;

	}

	public CommandLine getCommandLineParameters() {

		return commandLine;

	}

	public void setReflectionHandler( ReflectionHandler reflectionHandler) {

		this.reflectionHandler = reflectionHandler;

	}

	public ReflectionHandler getReflectionHandler() {

		return reflectionHandler;

	}

    /**
     * Runs the engine on a fixed argument array instead of the real command line.
     */
    public static void main( String args[] ) {

    	String[] lst = { "-mn", "SHound3DExists", "-mpi", "4534" };

        Engine engine = new Engineimpl();
        engine.run( lst );
        
    }	


}
