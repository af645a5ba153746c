/*
 * Finds a method on the reflection class by name, exposes its parameter classes, and invokes it
 * once or over a table of argument values.
 */
package ca.calverio.leash.command.iface;

import java.io.Serializable;
import java.lang.reflect.Method;

public interface ReflectionHandler extends Serializable {

	void setReflectionClass( Class reflectionClass );
	Class getReflectionClass();
	
	void printAllMethods();
	Method[] getAllMethods();
	
	Class[] getParameterClasses();
	Method getCurrentMethod();
	
	boolean findMethod( String methodName );
		
	Object invoke( Object dataObjectArray[] );
	
	Object[] invokeLoop( Object[] dataObjectArray);
	
}
