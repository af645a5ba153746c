/*
 * Describes one method parameter as an array flag plus an index into a table of type names.
 * getType returns the name at that index, "String" by default, and Leash.processInputs matches on
 * that name ignoring case.
 */
package ca.calverio.command;

public class ParameterType{
	private String[] types = {"String", "int", "Other"}; //type{string/int} of parameter
	private int typeIndex = 0;
	private boolean array = false; //is array;
	
	public ParameterType(){
	}
	
	public boolean isArray(){
			return array;
	}

	public int getTypeIndex(){
			return typeIndex;
		}
	
	public String[] getTypes(){
				return types;
		}
	
	public void setArray(boolean array){
			this.array = array;
		}
	
	public void setTypeIndex(int typeIndex){
			this.typeIndex = typeIndex;
		}
	
	public void setTypes(String[] types){
			this.types= types;
		}
	public String getType(){
			return types[typeIndex];
	}
	
}
