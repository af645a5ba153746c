/*
 * Turns files into strings and writes strings out to files. getStringFromFile joins each non-empty
 * line with the separator into one string, and getStringArrayFromFile returns those lines as an
 * array. The SaveToFile variants overwrite one file or a numbered series of files. The separator
 * is the only shared state: it is set by a constructor or the setter and read only by
 * getStringFromFile. A file with no lines at all also stops the process rather than returning an
 * empty result.
 */
package ca.calverio.utils;

import ca.calverio.leash.command.iface.StreamHandler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Reads input files line by line and writes values out to files.
 * Any IO failure is reported on the console and ends the program.
 */
public class StreamHandlerImpl implements StreamHandler {
	/**
	 * The separator is appended after every kept line by getStringFromFile and defaults to a comma
	 * through the no-argument constructor; a null separator would be appended as the text null.
	 */
	private String seperator = null;
	public StreamHandlerImpl(String seperator){
	  this.seperator = seperator;
	}
	public StreamHandlerImpl(){
	  seperator = ",";
	}
	/**
	 * Makes it easier to use String query[] as a string of input
	 */
	public String getStringFromFile(File inFile) {
		StringBuffer sb = new StringBuffer();
		// This counts every line read, blank ones included, so the error message and the
		// empty-file check refer to lines read, not lines kept.
		int lineNo = 0;
		String str = null;
		try {
			RandomAccessFile rfile = new RandomAccessFile(inFile, "r");
			while ((str = rfile.readLine()) != null) {
				lineNo++;
				// Blank lines are skipped, but each kept line is followed by the separator, so
				// lines a and b with a comma give a,b, with a trailing comma.
				if (str.length() > 0) {
					sb.append(str);
					sb.append(seperator);
				}
			}
			rfile.close();
		} catch (IOException ioe) {
			System.out.println("\nBad Data in Line >>" + lineNo + " in file "
					+ inFile);
			System.out.println("\n");
			System.out.println(ioe.getMessage());
			// Ends the whole process with status 1; control never returns to the caller.
			System.exit(1);
		}
		// lineNo is zero only for a file with no lines at all; a file holding just blank lines
		// passes this check and returns an empty string.
		if (lineNo == 0) {
			System.out.println("Nothing to read from File :"
					+ inFile.getAbsolutePath());
			System.exit(1);
		}
		return sb.toString();
	}

	public String[] getStringArrayFromFile(File inFile) {
		ArrayList list = new ArrayList();
		int lineNo = 0;
		String str = null;
		try {
			RandomAccessFile rfile = new RandomAccessFile(inFile, "r");
			while ((str = rfile.readLine()) != null) {
				lineNo++;
				// Blank lines are dropped, so the array can be shorter than lineNo and is empty
				// for a file of only blank lines.
				if (str.length() > 0) {
					list.add(str);
				}
			}
			rfile.close();
		} catch (IOException ioe) {
			System.out.println("\nBad Data in Line >>" + lineNo + " in file "
					+ inFile);
			System.out.println("\n");
			System.out.println(ioe.getMessage());
			System.exit(1);
		}
		if (lineNo == 0) {
			System.out.println("Nothing to read from File :"
					+ inFile.getAbsolutePath());
			System.exit(1);
		}
		// Sizing the array to the list lets toArray fill it in place and return it as a String
		// array; the cast is needed because the list is raw.
		String[] strarray = new String[list.size()];
		return (String[]) list.toArray(strarray);
	}

	public void SaveToFile(String fileName, String value) {
		BufferedWriter bw = null;
		File file = new File(fileName);
		try {
			// FileWriter opens the file for overwrite, so any earlier contents are replaced.
			bw = new BufferedWriter(new FileWriter(file));
			bw.write(value);
			bw.close();
		} catch (IOException fnf) {
			System.out.println(fnf.getMessage());
			System.exit(1);
		}
	}

	public void SaveToFile(String fileName, String[] value) {
		BufferedWriter bw = null;
		File file = new File(fileName);
		int length = value.length;
		try {
			bw = new BufferedWriter(new FileWriter(file));
			for (int i = 0; i < length; i++) {
				// Each element is followed by a newline, the last one included, so three values
				// give three lines ending in a newline.
				bw.write(value[i]);
				bw.write("\n");
			}
			bw.close();
		} catch (IOException fnf) {
			System.out.println(fnf.getMessage());
			System.exit(1);
		}
	}

	public void SaveToFiles(String fileName, String[] value) {
		BufferedWriter bw = null;
		int length = value.length;
		try {
			for (int i = 0; i < length; i++) {
				// Each value goes to its own file named by appending the index to fileName, so out
				// with two values writes out0 and out1; a failure partway leaves the earlier files
				// already written.
				bw = new BufferedWriter(new FileWriter(new File(fileName + i)));
				bw.write(value[i]);
				bw.close();
			}
		} catch (IOException fnf) {
			System.out.println(fnf.getMessage());
			System.exit(1);
		}
	}
    /**
     * @return Returns the seperator.
     */
    public String getSeperator() {
        return seperator;
    }
    /**
     * @param seperator The seperator to set.
     */
    public void setSeperator(String seperator) {
        this.seperator = seperator;
    }
}
