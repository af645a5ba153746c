/*
 * Declares a tokenizer offering both token methods and Enumeration-style element methods.
 */
package ca.calverio.leash.iface;

public interface PowerTokensInt {
   public String nextToken();
   public boolean hasMoreTokens();
   public boolean hasMoreElements();
   public Object nextElement();
   public int countTokens();
}
