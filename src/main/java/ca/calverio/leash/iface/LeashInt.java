/*
 * Declares a command-line front end that takes a String array of parameters, turns strings into
 * int arrays, string arrays, Integer, Double and Boolean values, checks flags, prints help and
 * invokes.
 */
package ca.calverio.leash.iface;

public interface LeashInt {
   public void processCommads(String params[]);
   public int[] processIntArrayFromString(String string);
   public String[] processStringArrayFromString(String string);
   public Integer intFromString(String string);
   public Double doubleFromString(String string);
   public Boolean booleanFromString(String string);
   public void processInputs();
   public void invoke();
   public boolean checkFlag(String flag);
   public boolean  checkForValidFlag(String flag);
   public void printHelpMsg();
   public void findMethod(String inmeth);
}
