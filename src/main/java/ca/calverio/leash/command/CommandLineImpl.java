package ca.calverio.leash.command;

import ca.calverio.leash.command.iface.CommandLine;
import ca.calverio.leash.command.iface.CommandType;

import java.util.ArrayList;
import java.util.Map;

/**
 * Parses command-line tokens against the shared command table. A command token starts with "-",
 * and when the command takes a value, the very next token is its value.
 */
public class CommandLineImpl implements CommandLine
{
	//Holds the input type command parameters
	private ArrayList inputParameters = new ArrayList();
	
	//
	// Entire input command string from the command line
	//
	private String[] args = null;

	
	/**
	 * allCommands is an interface field, so it is static and shared. Every new instance registers
	 * fresh entries, which replaces any values parsed earlier.
	 */
	public CommandLineImpl () {
		//
		// Define all available commands below
		//
		
		CommandType oCommandType = null;
		
		oCommandType = new CommandTypeImpl("mn", true);  //method name
		allCommands.put(oCommandType.getCommandName(), oCommandType);
		
		oCommandType = new CommandTypeImpl("mpf", true, true, true);  //input file
		allCommands.put(oCommandType.getCommandName(), oCommandType);

		oCommandType = new CommandTypeImpl("mpi", true, true, false);  //input string
		allCommands.put(oCommandType.getCommandName(), oCommandType);

		oCommandType = new CommandTypeImpl("of", true);      // output filename
		allCommands.put(oCommandType.getCommandName(), oCommandType);
		
		oCommandType = new CommandTypeImpl("sep", true);  // seperator
		allCommands.put(oCommandType.getCommandName(), oCommandType);
		
		// The loop variants differ from mpi and mpf only in processInLoop.
		oCommandType = new CommandTypeImpl("mpil", true, true, false);  //input string, processed in a loop
		oCommandType.setProcessInLoop(true);
		allCommands.put(oCommandType.getCommandName(), oCommandType);

		oCommandType = new CommandTypeImpl("mpfl", true, true, true);  //input file, processed in a loop
		oCommandType.setProcessInLoop(true);
		allCommands.put(oCommandType.getCommandName(), oCommandType);
		
	}
	
	/**
	 * this method iterates through the commandline parameters and identifies
	 * the valid commands and command values.
	 * The program exits if the command line is malformed.
	 */
	public void findCommandandValue() {
		
		boolean bCommandValueExpected = false;  // the command value non option
		
		//start with first element
		int intArgSize = args.length;
		String sTempValue = null;
		CommandType oCommandType = null;
		// each parse starts a fresh list, so parsing twice leaves this line's input commands only
		inputParameters = new ArrayList();

		// args must be set first. An empty array parses nothing and raises no error.
		for (int x=0; x < intArgSize; x++) {
			
			sTempValue = args[x];
			// This is checked before the branch, so that both value slots and command slots can
			// use it.
			boolean foundCommand =  sTempValue.startsWith("-" ,0); //always check right away
			
			if (bCommandValueExpected) {  // if the current value is a command value
				// A token starting with "-" is never accepted as a value, so a value such as "-5"
				// cannot be passed.
				if (foundCommand) {
					System.out.println("You have - for command value or did not enter command value");
					System.exit(0);
				}				
				// File-reading commands store the token as a file name. The rest keep it as the
				// command-line value, which getRequestedMethodName and getOutputFileName read.
				if (oCommandType.isReadValuesFromFile()) {
					oCommandType.setFileName(sTempValue);
				} else {
					oCommandType.setCommandLineValue(sTempValue);				
				}
				
				bCommandValueExpected = false;
                if (oCommandType.isInputType()) {
                    // The table entry is shared and is overwritten by the next occurrence, so
                    // input commands are copied. For example, "-mpi a -mpi b" yields two list
                    // entries holding a and b.
                    CommandType copyCommandType = new CommandTypeImpl(oCommandType);
                    inputParameters.add(copyCommandType); //adds input type parameters to the list
                }
                
                
			} else {				
				if ( foundCommand ) {	
					//for each result save current command
					foundCommand = false;
					// Every hyphen becomes a space before trimming. So "-mn" and "--mn" both give
					// "mn", while "-m-n" gives "m n", which is unknown.
					sTempValue = sTempValue.replace('-', ' ').trim();
					oCommandType = (CommandType)allCommands.get(sTempValue);

					
					//if we don't have a valid command from above
					if (oCommandType == null) {
						System.out.println("Looks like this is not a valid command");
						System.exit(0);
						
					}
					
					// A command without a value leaves the next token to be read as another
					// command.
					if (oCommandType.isHasCommandValue()) {
						//the next argument is the value of this command
						bCommandValueExpected =  true;
					}
				} else {
					//a value without a command
					System.out.println(sTempValue);
					System.out.println("Invalid Token");
					// A bare token is fatal. The process exits with status 0, like every other
					// parse error here.
					System.exit(0);
				}
			}		
		} // end of for loop
		
		//if the last command is still waiting for its value
		if (bCommandValueExpected) {
			System.out.println("You are missing last command value");
			System.exit(0);
		}
		
	}

	public String[] getArgs()
	{
		return args;
	}

	public void setArgs(String[] strings)
	{
		args = strings;
	}

	public static Map getAllCommands()
	{
		return CommandLine.allCommands;
	}

	public ArrayList getValidCommands()
	{
		return inputParameters;
	}

	public void setValidCommands(ArrayList arrayList)
	{
		inputParameters = arrayList;
	}

	public void checkInputParameters() {
		
		int inputSize = inputParameters.size();
		CommandType type = null;
		
		//for debug purposes
		for (int x = 0; x < inputSize; x++) {
			
			type = (CommandType)inputParameters.get(x);
			
			// This is a debug listing only; it prints tabs and never a newline.
			System.out.print("Command " + x + "\t" + type.getCommandName() + "\t");
		}
	}
	/**
	 * This method return the method name for the invoker object as set by the user
	 * @return String
	 */
	public String getRequestedMethodName(){
		// This reads the shared table, so it returns null when -mn was not parsed after the last
		// construction rebuilt the table.
		CommandType oCommandType = (CommandType)allCommands.get("mn");
		
		return oCommandType.getCommandLineValue();
		
	}

	public String getOutputFileName(){
		CommandType oCommandType = (CommandType)allCommands.get("of");
		return oCommandType.getCommandLineValue();
		
		
	}
	
	public ArrayList getInputParameters()
	{
		return inputParameters;
	}

	/**
	 * Order matters: args must be set before parsing, and the listing only sees what parsing
	 * added.
	 */
	public void init(String[] strings)
	{
		setArgs(strings);
		findCommandandValue();
		checkInputParameters();		
	}
	
	
	public static void main(String[] args){
	    
	    
	    CommandLineImpl c = new CommandLineImpl();
	    int args_length = args.length;
        String token1;
	    
        for (int a = 0; a < args_length; a++) {
            token1 = args[a];
            System.out.println(token1);
        }
		
		c.init(args);
		System.out.println("Method Name >> " + c.getRequestedMethodName());
	}



	
}
