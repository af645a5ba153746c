/*
 * Implements StreamMethod with a binary record format. Each value is written with
 * DataOutputStream.writeUTF as a two-byte length followed by modified UTF-8 bytes, and is read
 * back with readUTF until EOFException, so it reads files written this way rather than plain text
 * lines. Integers are stored as their decimal text. The open methods put a fresh stream into the
 * shared dis or dos field, which the read and write methods then use and close. Failures other
 * than end of file are printed and end the process with System.exit(1).
 */
package ca.calverio.command;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class StreamMethodImpl implements StreamMethod {

	private DataInputStream dis=null;
	private DataOutputStream dos=null;
	private BufferedReader bin=null;
	
	
	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#getIntArray(java.lang.String)
	 */
	public int[] getIntArray(String inFile) {
		Vector holder=new Vector();
		
		openFileToRead(inFile);
		int lineNo=0;
		boolean EOF=false;
		// The loop ends only through EOFException; a record cut short by the end of the file also
		// raises it, so a truncated last record is dropped without notice.
		while(!EOF)
		{
			// lineNo counts read attempts, so with two records it prints 1, 2, then 3 before the
			// end-of-file message.
			lineNo=lineNo+1;
			System.out.println(lineNo);
			try
			{
				String inString=dis.readUTF();
				System.out.println(inString);
				
				// Records "5" and "12" give [5, 12]; a record such as "5a" ends the process.
				Integer integer=Integer.valueOf(inString);
				holder.add(integer);
			}
			catch(EOFException nfe)
			{
					System.out.println("EOF Exception --> "+nfe.getMessage());
					EOF=true;
					closeInStream();
			}
			catch(IOException ioe)
			{
				System.out.println("Bad Data in Line >>"+
									lineNo+" in file "+inFile);
				System.out.println(ioe.getMessage());
				System.exit(1);
			}
			catch(NumberFormatException nfe)
			{
					// dirty input in the file: the string could not be converted to an integer
					System.out.println("Bad Integer(Number) value on line >>"+lineNo+
					        " in file "+inFile);
					System.exit(1);
			}
		}	// end of while loop
		int holderLength=holder.size();
		int[] result=new int[holderLength];
		for(int i=0;i<holderLength;i++)
		{
				result[i]=((Integer)holder.get(i)).intValue();
		}
		return(result);
	}


	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#getStringArray(java.lang.String)
	 */
	public String[] getStringArray(String inFile) {
		Vector holder=new Vector();
		
		openFileToRead(inFile);
		int lineNo=0;
		boolean EOF=false;
		while(!EOF)
		{
			lineNo=lineNo+1;
			try
			{
				// Empty strings are kept, since writeUTF("") writes a valid two-byte record.
				String inString=dis.readUTF();
				holder.add(inString);
			}
			catch(EOFException nfe)
			{
					EOF=true;
					closeInStream();
			}
			catch(IOException ioe)
			{
				System.out.println("Bad Data in Line >>"+
									lineNo+" in file "+inFile);
				System.out.println(ioe.getMessage());
				System.exit(1);
			}
		}	// end of while loop
		int holderLength=holder.size();
		String[] result=new String[holderLength];
		for(int i=0;i<holderLength;i++)
		{
				result[i]=(String)holder.get(i);
		}
		return(result);
	}
	

	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#saveToFile(int[], java.lang.String)
	 */
	public void saveToFile(int[] results, String fileName) {
		openFileToWrite(fileName);
		int lineNo=results.length;
		try
		{
			for(int i=0;i<lineNo;i++)
			{
				// For example, 42 becomes the bytes 0x00 0x02 followed by the characters '4' and
				// '2'.
				dos.writeUTF(String.valueOf(results[i]));
			}
			dos.close();
		}
		catch(IOException ioe)
		{
			System.out.println("Error while writing to file >>"+ioe.getMessage());
			System.exit(1);
		}
		
	}

	
	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#SaveToFile(java.lang.String[], java.lang.String)
	 */
	public void SaveToFile(String[] results, String fileName){
		openFileToWrite(fileName);
		int lineNo=results.length;
		try
		{
			for(int i=0;i<lineNo;i++)
			{
				// writeUTF throws UTFDataFormatException, an IOException, when a string encodes to
				// more than 65535 bytes, which ends the process here.
				dos.writeUTF(results[i]);
			}
			dos.close();
		}
		catch(IOException ioe)
		{
			System.out.println("Error while writing to file >>"+ioe.getMessage());
			System.exit(1);
		}
		
	}
	


	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#SaveToFiles(java.lang.String[], java.lang.String, java.lang.String)
	 */
	public void SaveToFiles(String[] results, String directory, String startFileName){
		// Each string becomes a single record in its own file inside directory, named
		// startFileName followed by its index, e.g. me0, me1.
		int lineNo=results.length;
		
		try
		{
			for(int i=0;i<lineNo;i++)
			{
				File output=new File(directory,startFileName+i);
			    openFileToWrite(output);
				dos.writeUTF(results[i]);
				dos.close();
			}
		}
		catch(IOException ioe)
		{
			System.out.println("Error while writing to file >>"+ioe.getMessage());
			System.exit(1);
		}
	}

	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#saveToFile(int, java.lang.String)
	 */
	public void saveToFile(int result, String fileName) {
		int[] results=new int[1];
		results[0]=result;
		saveToFile(results,fileName);

	}
	
	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#saveToFile(java.lang.String, java.lang.String)
	 */
	public void saveToFile(String result, String fileName) {
		String[] results=new String[1];
		results[0]=result;
		SaveToFile(results,fileName);

	}
	

	/* (non-Javadoc)
	 * @see ca.calverio.command.StreamMethod#openFileToRead(java.lang.String)
	 */
	public void openFileToRead(String fileName) {
		
		try
		{
			// FileInputStream fails with FileNotFoundException for a missing file or a directory;
			// the new stream replaces dis.
			dis=new DataInputStream(new FileInputStream(new File(fileName)));
		}
		catch(FileNotFoundException fnf)
			{
				System.out.println("File Requested could not found >>"+fileName);
				System.out.println(fnf.getMessage());
				System.exit(1);
			}
	}
	
	public void openFileToWrite(String fileName) {
		
		try
		{
			// FileOutputStream creates or truncates the file; a missing parent directory gives
			// FileNotFoundException and an exit.
			dos=new DataOutputStream(new FileOutputStream(new File(fileName)));
		}
		catch(FileNotFoundException fnf)
			{
				System.out.println("File Requested could not found >>"+fileName);
				System.out.println(fnf.getMessage());
				System.exit(1);
			}
	}
	

	public void openFileToWrite(File file) {
		
		try
		{
			dos=new DataOutputStream(new FileOutputStream(file));
		}
		catch(FileNotFoundException fnf)
			{
				System.out.println("File Requested could not found >>"+file.getName());
				System.out.println(fnf.getMessage());
				System.exit(1);
			}
	}
	
	/**
	 * Close failures are only printed, so the records read so far are still returned.
	 */
	private void closeInStream()
	{
		try
		{
			dis.close();
		}
		catch(IOException ioe)
		{
					System.out.println("Error while trying to close data stream");
					System.out.println(ioe.getMessage());
		}
	}
	
	/**
	 * Reads a file of writeUTF records as integers and prints each one.
	 */
	public static void main(String[] args) {
		StreamMethod stream=new StreamMethodImpl();
		int[] array=stream.getIntArray("/home/user/intArray.txt");
		for(int i=0;i<array.length;i++)
		{
			System.out.println(array[i]);
		}
	}


	
}
