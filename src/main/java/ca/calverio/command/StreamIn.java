/*
 * Reads plain text files line by line and writes arrays back as text. Each read method first calls
 * openFileToRead, which replaces the shared readers, and then pulls lines through rfile. Each
 * write method opens the shared writer bout through openFileToWrite and closes it when done. Blank
 * lines are skipped by the readers. Missing files, unparsable numbers and I/O errors are printed
 * to standard output and end the process with System.exit(1), rather than being thrown.
 */
package ca.calverio.command;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class StreamIn {
	
	public StreamIn(){  }
	
	/**
	 * The separator goes only between elements written by saveToFile(int[]) and
	 * SaveToFile(String[]); SaveToFiles does not use it.
	 */
	public StreamIn(String seperator)
	{
		this.seperator=seperator;
	}
	
	private BufferedReader bin=null;
	private BufferedWriter bout=null;
	/**
	 * RandomAccessFile.readLine turns each byte into one char, so only single-byte text such as
	 * ASCII reads back unchanged.
	 */
	private RandomAccessFile rfile=null;
	private String seperator="\n";
	
	public int[] getIntArray(String inFile)
	{
		Vector holder=new Vector();
		
		openFileToRead(inFile);
		int lineNo=0;
		
			try
			{
				String str;
				while((str=rfile.readLine())!=null)
				{
					Integer integer=null;
					// lineNo counts blank lines too, so a reported line number matches the line in
					// the file.
					lineNo=lineNo+1;
					try
					{
						if(str.length()>0)
						{
							// Integer.valueOf rejects surrounding spaces, so a line like " 7" ends
							// the process; lines "3", "", "-7" give [3, -7].
							integer=Integer.valueOf(str);
						}
					}
					catch(NumberFormatException nfe)
					{
						System.out.println("\nBad Integer(Number) value on line >>"+lineNo+
						        " in file "+inFile +"  "+rfile.getFilePointer());
						System.out.println("\n");
						System.exit(1);
					}						// end catch - NumberFormatException
					// The length is checked again because a blank line leaves integer null, and a
					// null entry would fail when unboxed below.
					if(str.length()>0)
					    holder.add(integer);
				}	// end of while loop for each File Record.
			}   // try - IO EXCEPTION ends
			catch(IOException ioe)
			{
				System.out.println("\nBad Data in Line >>"+
									lineNo+" in file "+inFile);
				System.out.println("\n");
				System.out.println(ioe.getMessage());
				System.exit(1);
			}
		int holderLength=holder.size();
		int[] result=new int[holderLength];
		for(int i=0;i<holderLength;i++)
		{
				result[i]=((Integer)holder.get(i)).intValue();
		}
		return(result);
	}

	/**
	 * Each non-empty line overwrites the value, so the result is the last number in the file, e.g.
	 * lines "4" and "9" give 9; an empty or all-blank file gives 0.
	 */
	public Integer getInt(String inFile)
	{
		openFileToRead(inFile);
		Integer integer=new Integer(0);

			try
			{
				String str;
				while((str=rfile.readLine())!=null)
				{

					try
					{
						if(str.length()>0)
						{
							integer=new Integer(str);
						}
					}
					catch(NumberFormatException nfe)
					{
						System.out.println("\nBad Integer(Number) value on in file "+
						        inFile);
						System.out.println("\n");
						System.exit(1);
					}
				}    // end of while loop
				return(integer);
			}   // try - IO EXCEPTION ends
			catch(IOException ioe)
			{
				System.out.println(ioe.getMessage());
				System.exit(1);
			}
		return(integer);
	}
	
	
	/**
	 * Uses the same scan as getInt with Double parsing, which also accepts forms such as "1e3" or
	 * "NaN" and surrounding whitespace; the result is 0.0 when no line is non-empty.
	 */
	public Double getDouble(String inFile)
	{
		openFileToRead(inFile);
		Double mdouble=new Double(0);

			try
			{
				String str;
				while((str=rfile.readLine())!=null)
				{

					try
					{
						if(str.length()>0)
						{
							mdouble=new Double(str);
						}
					}
					catch(NumberFormatException nfe)
					{
						System.out.println("\nBad Integer(Number) value on in file "+
						        inFile);
						System.out.println("\n");
						System.exit(1);
					}
				}    // end of while loop
				return(mdouble);
			}   // try - IO EXCEPTION ends
			catch(IOException ioe)
			{
				System.out.println(ioe.getMessage());
				System.exit(1);
			}
		return(mdouble);
	}
	
	/**
	 * Boolean(String) is true only for "true" in any letter case and never throws, so the last
	 * non-empty line decides: "yes" gives false, and a file with no such line gives false.
	 */
	public Boolean getBoolean(String inFile)
	{
		openFileToRead(inFile);
		Boolean token=new Boolean(false);

			try
			{
				String str;
				while((str=rfile.readLine())!=null)
				{

					try
					{
						if(str.length()>0)
						{
							token=new Boolean(str);
						}
					}
					catch(NumberFormatException nfe)
					{
						System.out.println("\nBad Boolean value on in file "+
						        inFile);
						System.out.println("\n");
						System.exit(1);
					}
				}    // end of while loop
				return(token);
			}   // try - IO EXCEPTION ends
			catch(IOException ioe)
			{
				System.out.println(ioe.getMessage());
				System.exit(1);
			}
		return(token);
	}
	
	/**
	 * Keeps each non-empty line as read, without trimming, in file order, so a line of only spaces
	 * is kept.
	 */
	public String[] getStringArray(String inFile)
	{
		Vector holder=new Vector();
		openFileToRead(inFile);
		int lineNo=0;
			try
			{
				String str;
				while((str=rfile.readLine())!=null)
				{
					lineNo=lineNo+1;
					if(str.length()>0)
					    holder.add(str);
				}	// end of while loop for each File Record.
			}   // try - IO EXCEPTION ends
			catch(IOException ioe)
			{
				System.out.println("\nBad Data in Line >>"+
									lineNo+" in file "+inFile);
				System.out.println("\n");

				System.out.println(ioe.getMessage());
				System.exit(1);
			}
		int holderLength=holder.size();
		String[] result=new String[holderLength];
		for(int i=0;i<holderLength;i++)
		{
				result[i]=(String)holder.get(i);
		}
		return(result);
	}

	/**
	 * Returns only the first line, trimmed; the assignment in the condition replaces "None", so an
	 * empty file returns null.
	 */
	public String getString(String inFile)
	{
		openFileToRead(inFile);
		String str="None";
			try
			{
				if((str=rfile.readLine())!=null)
				{
				    return(str.trim());
				}
			}
			// IO EXCEPTION ends
			catch(IOException ioe)
			{
				System.out.println(ioe.getMessage());
				System.exit(1);
			}
		return(str);		
	}

	/**
	 * Joins the numbers with the separator and always ends with one newline, e.g. [1,2,3] with
	 * separator "," writes "1,2,3\n"; an empty array writes just "\n". FileWriter replaces any
	 * existing file.
	 */
	public void saveToFile(int[] results,String fileName)
	{
		openFileToWrite(fileName);
		int lineNo=results.length;
		try
		{
			for(int i=0;i<lineNo;i++)
			{
				String str=Integer.toString(results[i]);
				bout.write(str);
				if(i+1<lineNo)
				{
				    bout.write(seperator);
				}
			}
			bout.write("\n");
			bout.close();
		}
		catch(Exception ioe)
		{
			System.out.println("\nError while writing to file >>"+ioe.getMessage());
			System.out.println("\n");
			ioe.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * Uses the same layout as saveToFile(int[]) for strings, e.g. ["a","b"] with the default
	 * separator writes "a\nb\n".
	 */
	public void SaveToFile(String[] results,String fileName)
	{
		openFileToWrite(fileName);
		int lineNo=results.length;
		try
		{
			for(int i=0;i<lineNo;i++)
			{
				bout.write(results[i]);
				if(i+1<lineNo)
				{
                   bout.write(seperator);
				}
			}
			bout.write("\n");
			bout.close();
		}
		catch(Exception ioe)
		{
			System.out.println("\nError while writing to file >>"+ioe.getMessage());
			System.out.println("\n");
			ioe.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * Writes element i alone to directory/startFileName+i, e.g. prefix "me" gives me0, me1, with
	 * no separator or trailing newline; a missing directory makes openFileToWrite exit.
	 */
	public void SaveToFiles(String[] results,String directory,String startFileName)
	{
		int lineNo=results.length;
		try
		{
			for(int i=0;i<lineNo;i++)
			{
				File output=new File(directory,startFileName+i);
			    openFileToWrite(output);
				bout.write(results[i]);
				bout.close();
			}
		}
		catch(IOException ioe)
		{
			System.out.println("\nError while writing to file >>"+
			        ioe.getMessage());
			System.out.println("\n");
			System.exit(1);
		}
	}

	public void saveToFile(int result,String fileName)
	{
		int[] results=new int[1];
		results[0]=result;
		saveToFile(results,fileName);
	}
	public void saveToFile(boolean result,String fileName)
	{
		String[] results=new String[1];
		results[0]=(new Boolean(result)).toString();
		SaveToFile(results,fileName);
	}
	
	public void saveToFile(String result,String fileName)
	{
		String[] results=new String[1];
		results[0]=result;
		SaveToFile(results,fileName);
	}

	/**
	 * Opens the file twice, as bin and as rfile; a missing file ends the process.
	 */
	public void openFileToRead(String fileName)
	{
		try
		{
			bin=new BufferedReader(new FileReader(fileName));
			rfile=new RandomAccessFile(fileName,"r");
		}
		catch(FileNotFoundException fnf)
			{
				System.out.println("\nFile Requested could not found >>"+fileName);
				System.out.println("\n");
				System.out.println(fnf.getMessage());
				System.exit(1);
			}
	}

	public void openFileToWrite(String fileName)
	{
			try
			{
				bout=new BufferedWriter(new FileWriter(fileName));
			}
			catch(IOException fnf)
				{
					System.out.println(fnf.getMessage());
					System.exit(1);
				}
	}
	

	public void openFileToWrite(File file)
	{
			try
			{
				bout=new BufferedWriter(new FileWriter(file));
			}
			catch(IOException fnf)
				{
					System.out.println(fnf.getMessage());
					System.exit(1);
				}
	}
	private void closeInStream()
	{
		try
		{
			bin.close();
		}
		catch(IOException ioe)
		{
					System.out.println("\nError while trying to close data stream");
					System.out.println("\n");
					System.out.println(ioe.getMessage());
		}
	}
	
	/**
	 * Reads one file of lines and one of integers, prints each value followed by the count, then
	 * writes the lines to numbered files and the integers to one file.
	 */
	public static void main(String[] args)
	{
		StreamIn str=new StreamIn();
		int i =0;
		String[] t=str.getStringArray("/home/user/TEST1");
		for(i=0;i<t.length;i++)
		{
			System.out.println(t[i]);
		}
		System.out.println(i);		
		i=0;
		int[] tx=str.getIntArray("/home/user/TEST");
		for(i=0;i<tx.length;i++)
		{
			System.out.println(tx[i]);
		}
		System.out.println(i);
		str.SaveToFiles(t,"/home/user/testx","me");
		str.saveToFile(tx,"/home/user/sifile.txt");
	}
}
