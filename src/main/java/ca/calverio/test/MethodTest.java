/*
 * Drives the engine by hand with a fixed argument list in place of the real command line. The list
 * is stored on the engine's command-line parameters, parsed into commands and values, and checked.
 * Then process and run are both called with the same list, and any exception only has its stack
 * trace printed.
 */
package ca.calverio.test;

import ca.calverio.leash.command.iface.Engine;
import ca.calverio.leash.engine.Engineimpl;

public class MethodTest {
	public String[] mSHoundGetReferenceIDFromGiListTest(){
		  String[] lst = {"-mn","SHoundGetReferenceIDFromGiList", "-mpi", "4646,230779", "-mpi", "2"};
		  return lst;
	  }
	  public static void main(String[] args) {
		 MethodTest test = new MethodTest();
		 // change mSHoundGetReferenceIDFromGiListTest to the method under test
		 String[] lst = test.mSHoundGetReferenceIDFromGiListTest();
	     Engine  engine = new Engineimpl();
	     engine.getCommandLineParameters().setArgs(lst);
	     engine.getCommandLineParameters().findCommandandValue();
	        // lets see if everything was entered correctly 
	     engine.getCommandLineParameters().checkInputParameters();
	     try{
	    	 engine.process(lst);
	    	 engine.run(lst);
	     }catch(Exception e){
	       e.printStackTrace();
	     }
	     
	   }

}
