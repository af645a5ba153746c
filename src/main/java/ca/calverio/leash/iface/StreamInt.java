/*
 * Declares reading of ints, doubles, booleans, strings and delimiter-split arrays, and writing
 * single values or arrays to files opened by name or File.
 */
package ca.calverio.leash.iface;

import java.io.File;

public interface StreamInt {
	public int[] getIntArray(String delim);
	public Integer getInt(String str);
	public Double getDouble(String str);
	public Boolean getBoolean(String str);
	public String[] getStringArray(String delim);
	public String getString(String str);
	public void saveToFile(int[] value, String name );
	/**
	 * SaveToFile and SaveToFiles with a capital S are method names separate from saveToFile, since
	 * Java names are case-sensitive.
	 */
	public void SaveToFile(String[] value, String fileName );
	public void SaveToFiles(String[] value,String directory, String ext );
	public void saveToFile(int value, String FileName );
	public void saveToFile(boolean value, String fileName );
	public void saveToFile(String value, String fileName );
	public void openFileToRead(String fileName );
	public void openFileToWrite(String fileName);
	public void openFileToWrite(File file);
	
}
