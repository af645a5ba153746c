/*
 * Describes one parsed command-line option. It holds the raw text value, a type code, flags for
 * looping, scalar, array or file input, the converted object, and string or primitive array views
 * of that value. Engineimpl reads each option's text through this interface, fills its initial
 * string array, and stores the typed array with setObject.
 */
package ca.calverio.leash.command.iface;

public interface CommandType {
 
  /**
   * Codes passed to setCommandValueType. Engineimpl picks a code from the element class of the
   * matching method parameter before converting the option's values.
   */
  int STRING_TYPE   = 0  ;
  int INT_TYPE      = 1  ;
  int DOUBLE_TYPE   = 2  ;
  int BOOLEAN_TYPE  = 3  ;
  int CHAR_TYPE     = 4  ;
  int STRINGBUFFER_TYPE = 5;
  int WRITER_TYPE   = 6  ;
  int OTHER_TYPE    = 10 ;

  String getCommandName();
  void setCommandName(String commandName);
  
  String getCommandLineValue();
  int getCommandValueType();
  void setCommandValueType(int commandValueType);

  boolean isHasCommandValue();
  void setHasCommandValue(boolean hasCommandValue);

  boolean getProcessInLoop();
  void setProcessInLoop(boolean processInLoop);
  
  boolean isSingleValue();
  void setSingleValue(boolean singleValue);

  Object getObject();
  void setObject(Object object);

  Object getSingleObject();
  
  void setCommandLineValue(String commandLineValue);
  
  boolean isInputType();
  void setInputType(boolean isInputType);
    
  void setInputTypeArray(boolean isInputTypeArray);
  boolean isInputTypeArray();
  
  boolean isReadValuesFromFile();
  
  void setCommandValue(String commandValue);
  String getCommandValue();
  
  String[] getStringArray();
  int[] getIntArray();
  boolean[] getBooleanArray();
  double[] getDoubleArray();

  String[] getInitialStringArray();
  void setInitialStringArray(String[] initialStringValueArray);
  
  String getFileName();
  void setFileName( String fileName);

}
