/*
 * Mutable holder describing one parameter: an array flag, an integer type code, a length that
 * starts at 1, and an object array, each set and read through its own accessor.
 */
package ca.calverio.command;

public class Param {
	private boolean isArray = false;
	private int type = 0;
	private Object[] obj = null;
	private int len = 1;

	public Param(){}
	
	public boolean isArray(){
		return isArray;
	}
	
	public int getLen(){
		return len;
	}


	public Object[] getObj(){
		return obj;
	}	
	
	public int getType(){
		return type;
	}

	public void setArray(boolean truefalse){
		isArray = truefalse;
	}
	
	public void setLen(int length){
		len = length;
	}
	
	public void setObj(Object[] obj){
		this.obj = obj;
	}	
	
	public void setType(int type){
		this.type = type;
	}

}
