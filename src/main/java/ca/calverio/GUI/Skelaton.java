package ca.calverio.GUI;

/**
 *  This is the skeleton/prototype interface for relative file handling classes.
 */
public interface Skelaton {

	/** opens the requested file<br> */
	public void openFile(String defaultFileName, String title, int typeID);

	/** saves the supplied content to a file<br> */
	public void saveFile(String content, String defaultFileName, int typeID);

	/** deletes the selected file<br> */
	public void deleteFile(String defaultFileName, String title);

	/** opens the requested file<br> */
	public void openFile(String content, String defaultFileName, int typeID, String theModel);
}
