/*
 * Contract for file helpers that read whole files into int or String arrays and write arrays or
 * single values to one file or to numbered files; StreamMethodImpl implements it.
 */
package ca.calverio.command;

public interface StreamMethod {
	
	public int[] getIntArray(String inFile);
	public String[] getStringArray(String inFile);
	public void saveToFile(int[] results,String fileName);
	public void SaveToFile(String[] results,String fileName);
	public void SaveToFiles(String[] results,String directory,String startFileName);
    public void saveToFile(int result,String fileName);
	public void saveToFile(String result,String fileName);
	public void openFileToWrite(String fileName);
	public void openFileToRead(String fileName);

}
