package ca.calverio.leash.command;

import ca.calverio.leash.command.iface.ReflectionHandler;

import java.lang.reflect.Method;

/**
 * Resolves a method of the wrapper class by name and calls it on a fresh instance, either once or
 * once per group of input values.
 */
public class ReflectionHandlerImpl implements ReflectionHandler 
{
	  private String className = "ca.calverio.leash.command.SeqHoundWrapper";
	  private  Method[] methods = null;
	  private Class refClass = null; 
	  
	  private int numberOfMethods;
	  
	  /***
	   * These are the parameters for a method - Used to for validation purposes by the 
	   * ReflectionManager
	   */
	  private Class [] parameterClasses = null;
	  
	  //
	  //The Current method that has been selected 
	  //it is set to null initially
	  private Method currentMethod = null;
	  
	 
	public ReflectionHandlerImpl() {
		
		try {
			// On any load failure the error is only printed. refClass and methods stay null and
			// numberOfMethods stays 0, so findMethod then returns false.
			this.refClass = Class.forName(className);
			// getMethods returns public methods only, inherited ones included.
			methods = refClass.getMethods();
			numberOfMethods = methods.length;
			
		} catch (Exception e) {
			System.err.println(e);
		}
	}
	  
	public boolean findMethod(String mName) {
	
		boolean found = false;
		Method tempMethod = null;
		String currentMethodName = null;
		
		//loop and check if any of the method names are equal to the User's 
        for(int i = 0; i < numberOfMethods; ++i) {
  			      		
        	tempMethod = methods[i];
        	currentMethodName = tempMethod.getName();
        	// Names match ignoring case, and the first match wins. Among overloads, the one picked
        	// depends on the order getMethods returns, which is unspecified.
        	if (currentMethodName.equalsIgnoreCase(mName)) {
        		//this is the user selected method
        		currentMethod = tempMethod;
        		// invokeLoop reads these to size each call's arguments, so findMethod must succeed
        		// before either invoke method runs.
        		this.parameterClasses = currentMethod.getParameterTypes();
        		found = true;
        		break;
        	}
        }
		return found;
	}
	
	/* (non-Javadoc)
	 * invokes a single method
	 * @see ca.calverio.leash.command.iface.ReflectionHandler#invoke(java.lang.Object[])
	 */
	public Object invoke(Object[] parameter) {
		
		Object obj = null;
		
		try
        {
            // A new instance is made on every call, so the wrapper's constructor runs each time. A
            // failure is printed and returns null, the same as a method that returns null.
            Object instance = refClass.newInstance(); 

            obj = currentMethod.invoke(instance, parameter);
                

       } catch(Exception e)
         {
                e.printStackTrace(); 
        }
		return obj;
	}
	
		
	/*
	 * This method calls the same method multiple times, each time with the next group of values
	 *  (non-Javadoc)
	 * @see ca.calverio.leash.command.iface.ReflectionHandler#invokeLoop(java.lang.Object[])
	 */
	public Object[] invokeLoop(Object[] oaValues) {

		//ths is the total length of the elements passed in from the input file
		int intLoopLength = oaValues.length;

		
		//This array holds all the outputs
		Object[] oaOutput = null;

		int intParamLength = this.parameterClasses.length;
		int intGroups = 1;
		
		Object[] oInputArray = null;
		
		// Integer division is used: 6 values for a 2-parameter method give 3 calls, taking values
		// 0-1, 2-3 and 4-5. The value count is expected to be a multiple of the parameter count.
		if (intParamLength > 0) {
			//set number of groups that should be processed at runtime
			intGroups = intLoopLength / intParamLength;
			oaOutput = new Object[intGroups];
			oInputArray = new Object[intParamLength]; //input values array
		} else {
			//the method takes no parameters
			oaOutput = new Object[intGroups];
		}
		
		int k = 0;
		
		try
        {
            // One instance serves all calls. An exception stops the loop and leaves the remaining
            // outputs null.
            Object oInstance = this.refClass.newInstance(); 
            if (intParamLength==0) {
            	// A method with no parameters is called exactly once, whatever oaValues holds.
            	oaOutput[0] = currentMethod.invoke(oInstance, oInputArray);
            	
            }else {
	            //variable used for looping over the input values
	            for(int i=0; i<oaValues.length; ) {

	            	//assume parameter list is same for ALL times shift by parameters to right
	            	//0,1 becomes 0,2 and 1,2 then becomes 3,4
	            	int outPutIndex = 0;

		            //loop parameter length to collect parameters
		            for(int j = 0; j < intParamLength; j++) {
		            	outPutIndex = i++;
		            	// The same argument array is refilled for each call, and i advances only
		            	// inside this inner loop.
		            	oInputArray[j] = oaValues[outPutIndex];
		            }	
		            
		            //only one method returns only one value
		            //increment counters that fill up array
			        oaOutput[k++] = currentMethod.invoke(oInstance, oInputArray);
	            }	            
            
            }
        
			
          } catch(Exception e)
            {
                e.printStackTrace(); 
           }
        
		return oaOutput;
	}
		
	
	
	
	/* (non-Javadoc)
	 * @see ca.calverio.leash.command.iface.ReflectionHandler#getAllMethods()
	 */
	public Method[] getAllMethods() {
		return methods;
	}

	/* (non-Javadoc)
	 * @see ca.calverio.leash.command.iface.ReflectionHandler#setReflectionClass(java.lang.Class)
	 */
	public void setReflectionClass(Class reflectionClass) {
		// This does not refresh methods or numberOfMethods, which still describe the class loaded
		// in the constructor.
		this.refClass = reflectionClass;
	}
	
	/* (non-Javadoc)
	 * @see ca.calverio.leash.command.iface.ReflectionHandler#getReflectionClass()
	 */
	public Class getReflectionClass() {
		return this.refClass;
	}

	/* (non-Javadoc)
	 * @see ca.calverio.leash.command.iface.ReflectionHandler#printAllMethods()
	 */
	public void printAllMethods() {
        
        try {

        	for(int i = 0; i < numberOfMethods; ++i) {
	      		
	        	System.out.println(methods[i].toString() );

        		Class  param[] = methods[i].getParameterTypes();
        		
        		int paramLength = param.length;
        		
        		for(int j = 0; j < paramLength; ++j) {
        			
        			if (param[j].isArray()) {
        				
        				// An array parameter prints as its component type followed by "[ ]".
        				System.out.print("\t" + (param[j].getComponentType()));
        				System.out.print("[ ]");
        				
        			} else {
        				
        				System.out.print("\t" + (param[j].getName()));
        				
        			}
        			
        		} // end for paramtype
        		
        	System.out.println("\n");
        	
        	} // end method 
        } // end of try
        catch(Exception e)
        {
        		System.err.println(e);
        }// end Exception work
    } // end  MethodName 

	public Method getCurrentMethod()
	{
		return currentMethod;
	}

	public Class[] getParameterClasses()
	{
		return parameterClasses;
	}
	
	public static void main(String[] args)
	{
		//run some tests
		Object[] objArray = new Object[1];
		
		String[] dblInput = {"pfam00202", "pfam01835"};
		
		objArray[0] = dblInput;
		//run tests here
		ReflectionHandlerImpl oReflectionManager = new ReflectionHandlerImpl();
		oReflectionManager.findMethod("SHoundGiFromCDDIDList");
		oReflectionManager.invoke(objArray);
		
	} //end of main
	
}
