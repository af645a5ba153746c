/*
 * Loads the SeqHound class by name through reflection and prints each public constructor to
 * standard output. Each entry shows the signature, the names of its declared exception types and
 * its modifier bit mask. It then prints the parameter types on one tab-separated line: array
 * parameters as their component type plus "[ ]", other parameters as their name followed by true
 * or false for whether they are primitive. The fields keep the class and constructors from the
 * last init call, and any exception is printed to standard error.
 */
package ca.calverio.command;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ProcessClass {
	
	public Method[] m=null;
	public Constructor[] cons=null;
	public Class c=null;
	
	// Prints each public constructor of SeqHound together with its parameter types.
	public void init()
	{
			try
			{
				c=Class.forName("org.norvaza.seqhound.SeqHound");
								
				cons=c.getConstructors();
				
				for(int i=0;i<cons.length;i++)
				{
					System.out.println(cons[i].toString());
					getConstructorValues(cons[i]);
					Class[] param=cons[i].getParameterTypes();
					int paramLength=param.length;
					for(int j=0;j<paramLength;j++)
					{
						if(param[j].isArray())
						{
							System.out.print("\t"+param[j].getComponentType());
							System.out.print("[ ]");
						}
						else     
						{
						    System.out.print("\t"+param[j].getName());
						    System.out.print("\t"+param[j].isPrimitive());
						}
					}
					System.out.println("\n");
				}
			}
			catch(Exception e)
			{
				System.err.println(e);
			}
	}
	
	public void getConstructorValues(Constructor c)
	{
		Class[] exceptions=c.getExceptionTypes();
		printClassArray(exceptions);
		
		// The modifiers are printed as a raw int bit mask, e.g. 1 for a constructor that is only
		// public (Modifier.PUBLIC).
		int modifiers=c.getModifiers();
		System.out.println(modifiers);
	}
	
	public void printClassArray(Object[] obj)
	{
		int length=obj.length;
		for(int i=0;i<length;i++)
		{
			System.out.println(((Class)obj[i]).getName());
		}
		
	}
	
	public static void main(String[] args) {
		ProcessClass l = new ProcessClass();
		l.init();
	}

}
