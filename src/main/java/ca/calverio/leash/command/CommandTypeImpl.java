package ca.calverio.leash.command;

import ca.calverio.leash.command.iface.CommandType;

/**
 * Describes one command and also carries its parsed value. The same object is both the table
 * definition and the holder of the last value parsed for it.
 */
public class CommandTypeImpl implements CommandType
{	
	
	private String commandName = null;
	//
	// tells whether or not a command value needs to be set
	//
	private boolean hasCommandValue = false;
	
	/**
	 * Tells us which type this command value is
	 */
	private int commandValueType = 0;

	// 
	// for initializing the value to the same string as the command line value
	// useful if usesr wants to use the same string over and over again
	//
	private boolean singleValue = false;
	
	//This tells us if the input value will be processed as a group
	private boolean processInLoop = false;
	
	//if this type tells us whether or not this input value is suppose to be read from a file
	private boolean readValuesFromFile = false;
	
	//Tells us if the input command type is an Input command e.g you can enter more than one value and array
	//will be created
	private boolean inputTypeArray = false;
	
	//tells us if this command is an input Type command
	private boolean inputType = false;
	
	//name of the file the input values are read from
	private String fileName = null;
	
	/**
	 * commandValue changes only through its setter or setCommandLineValueToCommandValue.
	 * commandLineValue receives the raw token.
	 */
	private String commandValue = null;
	
	
	private String commandLineValue = null;
	
	//
	// This holds an object equivalent for the String command value
	//
	private Object object = null;
	
	//
	// This array will hold all input string values as one string[]
	//
	private String [] initialStringArray = null;
	
	/**
	 *Sets defaults and creates new CommandType 
	 */
	public CommandTypeImpl(String commandName, boolean hasCommandValue, boolean inputType, boolean readValuesFromFile)
	{
		super();
		this.commandName = commandName;
		this.hasCommandValue = hasCommandValue;
		this.inputType = inputType;
		this.readValuesFromFile = readValuesFromFile;
	}

	/**
	 *Sets defaults and creates new CommandType 
	 */
	public CommandTypeImpl(String commandName, boolean hasCommandValue)
	{
		// This leaves inputType and readValuesFromFile false. Such commands are therefore never
		// added to the input list, and their value always lands in commandLineValue.
		super();
		this.commandName = commandName;
		this.hasCommandValue = hasCommandValue;
	}

	/**
	 * copies another command
	 */
	public CommandTypeImpl (CommandType oCommandType) {

		// Every field except initialStringArray is copied, and initialStringArray stays null.
		// object is assigned the value getObject returns, without duplicating it, so an array held
		// there is shared with the source.
		this.processInLoop = oCommandType.getProcessInLoop();
		this.commandLineValue = oCommandType.getCommandLineValue();
		this.commandName = oCommandType.getCommandName();
		this.commandValue = oCommandType.getCommandValue();
		this.commandValueType = oCommandType.getCommandValueType();
		this.hasCommandValue = oCommandType.isHasCommandValue();
		this.inputType = oCommandType.isInputType();
		this.inputTypeArray = oCommandType.isInputTypeArray();
		
		this.object = oCommandType.getObject();
		this.readValuesFromFile = oCommandType.isReadValuesFromFile();
		this.singleValue = oCommandType.isSingleValue();
		
		this.fileName = oCommandType.getFileName();
		
		
	}

	public CommandTypeImpl(String commandName, String commandLineValue)
	{
		super();
		//Indicate that commandlineValue may have an initial value
		hasCommandValue = true;
		
		this.commandName = commandName;
		this.commandLineValue = commandLineValue;
	}

	public String getCommandName()
	{
		return commandName;
	}

	public void setCommandName(String string)
	{
		commandName = string;
	}

	public String getCommandValue()
	{
		return commandValue;
	}

	public void setCommandValue(String string)
	{
		commandValue = string;
	}

	public String getCommandLineValue()
	{
		return commandLineValue;
	}

	public void setCommandLineValue(String string)
	{
		commandLineValue = string;
	}

	public int getCommandValueType()
	{
		return commandValueType;
	}

	public void setCommandValueType(int i)
	{
		commandValueType = i;
	}

	public boolean isHasCommandValue()
	{
		return hasCommandValue;
	}

	public void setHasCommandValue(boolean b)
	{
		hasCommandValue = b;
	}

	public boolean getProcessInLoop()
	{
		return processInLoop;
	}

	public void setProcessInLoop(boolean b)
	{
		processInLoop = b;
	}

	public boolean isSingleValue()
	{
		return singleValue;
	}

	public void setSingleValue(boolean b)
	{
		singleValue = b;
	}

	public boolean isReadValuesFromFile()
	{
		return readValuesFromFile;
	}

	public void setReadValuesFromFile(boolean b)
	{
		readValuesFromFile = b;
	}

	
	/**
	 * Placeholder for converting the String representation of an object into an object;
	 * not implemented, always returns null
	 * @return Object
	 */
	private Object processObject(String sTempInput) {
		return null;
	}

	public Object getObject() {
		return object;
	}

	/**
	 * sets an optional value on this object
	 * @param object
	 */
	public void setObject(Object object) {
		this.object = object;
	}
	/**
	 * Not implemented, always returns null
	 * @return
	 */
	public Object getSingleObject()
	{
		return null;
	}

	/**
	 * Tells us if this command type is an input type
	 * @return
	 */
	public boolean isInputType()
	{
		return inputType;
	}

	public void setInputType(boolean b)
	{
		inputType = b;
	}

	public boolean isInputTypeArray()
	{
		return inputTypeArray;
	}

	public void setInputTypeArray(boolean b)
	{
		inputTypeArray = b;
	}

	public void setCommandLineValueToCommandValue() {
		
		// This overwrites commandValue even when commandLineValue is null.
		this.commandValue = this.commandLineValue;
		
	}

	public String[] getStringArray() {
		
		// Each array getter casts object unchecked. A null object returns null, and any other held
		// type throws ClassCastException.
		return (String[])this.object;
	}
	
	public int[] getIntArray() {
		
		return (int[])this.object;
	}

	public boolean[] getBooleanArray() {
		
		return (boolean[])this.object;
	}
	
	public double[] getDoubleArray() {
		
		return (double[])this.object;
	}
	
	public String[] getInitialStringArray()
	{
		return initialStringArray;
	}

	public void setInitialStringArray(String[] strings)
	{
		initialStringArray = strings;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String string)
	{
		fileName = string;
	}

	



}
