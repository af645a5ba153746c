/*
 * Engine that parses command-line options, finds a method by reflection, builds argument
 * combinations, invokes the method and outputs the results. Engineimpl's run calls init,
 * createDataObjectArray, createProcessArray, invoke and process, in that order.
 */
package ca.calverio.leash.command.iface;

import ca.calverio.utils.ApplicationException;

import java.io.Serializable;

public interface Engine extends Serializable {

	String[] invoke();
	
	void setCommandLineParameters( CommandLine argumentList );
	CommandLine getCommandLineParameters();

	void setReflectionHandler( ReflectionHandler reflectionHandler);
	ReflectionHandler getReflectionHandler();

	void init() throws ApplicationException;
	
	void createDataObjectArray();
	
	void createProcessArray();
	
	void printResultArray();
	
	void process( String[] rest ) throws ApplicationException;

	void run( String[] args );

}
