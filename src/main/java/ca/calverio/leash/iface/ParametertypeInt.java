/*
 * Describes a parameter by an array flag, a String array of types and an int index.
 */
package ca.calverio.leash.iface;

public interface ParametertypeInt {
	public boolean isArray();
	public int getTypeIndex();
	public java.lang.String[] getTypes();
	public void setArray(boolean array);
	public void setTypeIndex(int typeIndex);
	public void setTypes(String types[]);
	public String getType();
}
