/*
 * Runs the older command-line driver in ca.calverio.command and its helper mains in child JVMs
 * through ChildJvm, then checks their combined console output, their exit status or the files they
 * write. The input handler and stream classes are called directly in this JVM instead. Expected
 * results come from the data file that the SeqHound class reads at init. Each test keeps its input
 * and output files in its own temporary folder, so the tests share no files.
 */
package ca.calverio.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.calverio.ChildJvm;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The older driver and the classes beside it in ca.calverio.command.
 */
public class OlderDriverTest {

	/**
	 * Fully qualified main class handed to ChildJvm.run, which starts it with this JVM's class
	 * path.
	 */
	private static final String LEASH = "ca.calverio.command.Leash";

	/**
	 * JUnit makes a new folder before each test and deletes it afterwards, so names such as
	 * gis.txt can repeat between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void leashJoinsResultsBySeparatorOrWritesThemToAFile() throws Exception {
		// endsWith is used because the driver prints other text before the results; COMMA joins
		// the three ids for reference type 2 on one line.
		assertTrue(ChildJvm.run(LEASH, "-mn", "SHoundGetReferenceIDFromGiList",
				"-mpi", "4646,230779", "-mpi", "2", "-sep", "COMMA").output.endsWith("\n7594426,2211004,2211005\n"));

		// The gis go in through a file, one per line, with type 1 and LINE as the separator.
		File gis = folder.newFile("gis.txt");
		Files.write(gis.toPath(), "4646\n230779\n".getBytes("UTF-8"));
		assertTrue(ChildJvm.run(LEASH, "-mn", "SHoundGetReferenceIDFromGiList",
				"-mpf", gis.getPath(), "-mpi", "1", "-sep", "LINE").output.endsWith("\n1550734\n"));

		// out.txt is not created first; -of makes the driver write it, and TAB puts both gis on
		// one line ending in a newline.
		File out = new File(folder.getRoot(), "out.txt");
		ChildJvm.run(LEASH, "-mn", "SHoundGiFromCDDIDList", "-mpi", "pfam00069", "-sep", "TAB",
				"-of", out.getPath());
		assertEquals("4646\t230779\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));

		// a value may begin with a dash; only the flag positions are checked as options
		ChildJvm dashValue = ChildJvm.run(LEASH, "-mn", "SHoundGiFromCDDIDList", "-mpi", "-x,pfam00202");
		// Exit 0 shows "-x,pfam00202" was read as a value; only 4534 comes back, so the "-x" part
		// matches no record.
		assertEquals(0, dashValue.exitCode);
		assertTrue(dashValue.output.endsWith("\n4534\n"));
	}

	@Test
	public void leashRejectsBadCommandLines() throws Exception {
		// -mn with no value makes the driver print its usage text, which is matched character for
		// character.
		ChildJvm help = ChildJvm.run(LEASH, "-mn");
		assertTrue(help.output.startsWith("Command Line Arguments\n"));
		assertTrue(help.output.contains("-sep\tSeperator value\n"));

		// An unknown flag ends the run with exit code 1 and a message that starts with a blank
		// line.
		ChildJvm badFlag = ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-zz", "1");
		assertEquals(1, badFlag.exitCode);
		assertTrue(badFlag.output.startsWith("\nInvalid option supplied >> -zz <<\n"));

		// SPACE is not an accepted separator name, so the driver exits with 1 and lists the valid
		// ones.
		ChildJvm badSeparator = ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpi", "4534", "-sep", "SPACE");
		assertEquals(1, badSeparator.exitCode);
		assertTrue(badSeparator.output.contains("Invalid Seperator Provided!! Valid seperators are :\n"));

		// The path lies in the temporary folder but is never created, so reading it fails and the
		// message echoes the path.
		String missing = new File(folder.getRoot(), "missing.txt").getPath();
		ChildJvm missingFile = ChildJvm.run(LEASH, "-mn", "SHoundGetReferenceIDFromGiList", "-mpf", missing, "-mpi", "2");
		assertEquals(1, missingFile.exitCode);
		assertTrue(missingFile.output.contains("\nFile Requested could not found >>" + missing + "\n"));
	}

	@Test
	public void commandLineClassesEachArgument() throws Exception {
		// Each argument is printed as Flag or Value with a count: "-mn" has 3 characters and
		// "SHoundGetFasta" has 14, so the count is the raw argument's length, dash included.
		assertEquals("Flag \tmn\t3\nValue \tSHoundGetFasta\t14\n",
				ChildJvm.run("ca.calverio.command.CommandLine", "-mn", "SHoundGetFasta").output);
	}

	@Test
	public void examinersDescribeTheClient() throws Exception {
		// The first line printed is SeqHound's public no-argument constructor; ExamineOld ends by
		// describing a plain int parameter.
		assertTrue(ChildJvm.run("ca.calverio.command.ProcessClass").output
				.startsWith("public org.norvaza.seqhound.SeqHound()\n"));
		assertTrue(ChildJvm.run("ca.calverio.command.ExamineOld").output
				.endsWith("\n1\nis parameter array?  false\ttype \tint\n"));
	}

	@Test
	public void inputParameterHandlerConvertsLists() {
		InputParameterHandler handler = new InputParameterHandlerImpl();
		// Commas split the text and each token is parsed as an int, with a minus sign allowed as
		// on the next line.
		assertArrayEquals(new int[] { 1, 2, 3 }, handler.getIntegerArray("1,2,3"));
		assertEquals(-7, handler.getInteger("-7"));
		// The empty token between the two commas is dropped and the leading space before pfam01835
		// is kept.
		assertArrayEquals(new String[] { "pfam00202", " pfam01835" }, handler.getStringArray("pfam00202,, pfam01835"));
	}

	@Test
	public void streamMethodReadsUtfRecords() throws Exception {
		String ints = new File(folder.getRoot(), "ints.bin").getPath();
		String strings = new File(folder.getRoot(), "strings.bin").getPath();
		StreamMethod stream = new StreamMethodImpl();
		stream.saveToFile(new int[] { 300, 4646, 7 }, ints);
		assertArrayEquals(new int[] { 300, 4646, 7 }, stream.getIntArray(ints));
		stream.SaveToFile(new String[] { "pfam1", "pfam2" }, strings);
		assertArrayEquals(new String[] { "pfam1", "pfam2" }, stream.getStringArray(strings));
		// SaveToFiles writes each element to its own file named by the prefix plus its index, so
		// part1 holds only the second record, r2.
		stream.SaveToFiles(new String[] { "r1", "r2" }, folder.getRoot().getPath(), "part");
		assertArrayEquals(new String[] { "r2" }, stream.getStringArray(new File(folder.getRoot(), "part1").getPath()));
	}

}
