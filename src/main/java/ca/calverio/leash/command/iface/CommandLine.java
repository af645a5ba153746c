package ca.calverio.leash.command.iface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/********************************************************************
Description: Interface class for objects that manipulate command
             line data. Provides methods to obtain input command
             and setting a list of valid commands.
********************************************************************/

public interface CommandLine {

    /**
     * Fields in an interface are implicitly public static final, so this one map is shared by
     * every CommandLine implementation.
     */
    Map allCommands = new HashMap();
    
    void findCommandandValue();

    void init( String [] args );

    void checkInputParameters();

    String[] getArgs();
    void setArgs( String[] args );

    ArrayList getValidCommands();
    void setValidCommands( ArrayList validCommands );

    /**
     * Engineimpl looks up the method to run by this name.
     */
    String getRequestedMethodName();
    /**
     * Elements are CommandType objects, in the same order as the target method's parameters.
     */
    ArrayList getInputParameters();
    String getOutputFileName();

}
