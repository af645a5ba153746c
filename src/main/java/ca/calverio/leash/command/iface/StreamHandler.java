/*
 * Reads a file as one string or as a string array, and writes strings to one file or to several
 * files, using a settable separator.
 */
package ca.calverio.leash.command.iface;

import java.io.File;

public interface StreamHandler {

	String getStringFromFile( File fileName);

	void SaveToFile( String fileName, String content );
	
	void SaveToFile( String fileName, String[] content );
	
	void SaveToFiles( String fileName, String[] content );

        String getSeperator();
        void setSeperator( String seperator );
        
        String[] getStringArrayFromFile( File fileName );
        
}
