/*
 * Runs ca.calverio.main.Leash in child JVMs and compares the whole console output exactly, so any
 * extra printed line breaks a test. It covers inline values, values read from files, looped
 * combinations, output files and error reporting with exit codes. Results come from the file
 * SeqHound loads at init, by default stubs/seqhound.data under the working directory the child
 * inherits.
 */
package ca.calverio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.calverio.ChildJvm;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The current program, run as a child JVM against the stub's shipped data file.
 */
public class LeashTest {

	private static final String LEASH = "ca.calverio.main.Leash";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * newFile fails if the name already exists in this test's folder, so each name is used only
	 * once per test.
	 */
	private File write(String name, String content) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file;
	}

	@Test
	public void inlineValuesCallTheMethodOnce() throws Exception {
		// The definition line and the sequence each end in a newline, with nothing printed before
		// or after them.
		assertEquals(">gi|4534 sample protein A, serine protease domain\n"
				+ "IVGGYTCGANTVPYQVSLNSGYHFCGGSLINSQWVVSAAHC\n",
				ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpi", "4534").output);
		// The two -mpi values fill the gi list and the reference type in order; one call returns
		// three ids, printed one per line.
		assertEquals("7594426\n2211004\n2211005\n", ChildJvm.run(LEASH,
				"-mn", "SHoundGetReferenceIDFromGiList", "-mpi", "4646,230779", "-mpi", "2").output);
	}

	@Test
	public void valuesFromFileFeedOneCall() throws Exception {
		// The blank line between the gis is skipped, giving the same result as the inline list.
		File gis = write("gis.txt", "4646\n\n230779\n");
		assertEquals("7594426\n2211004\n2211005\n", ChildJvm.run(LEASH,
				"-mn", "SHoundGetReferenceIDFromGiList", "-mpf", gis.getPath(), "-mpi", "2").output);
	}

	@Test
	public void loopedValuesCallOncePerCombination() throws Exception {
		// groups (4646,230779) then (4534), each with reference type 1 then 2
		String expected = "1550734\n7594426\n2211004\n2211005\n8270001\n9302117\n";
		// Two groups times two types make four calls; their outputs of 1, 3, 1 and 1 ids are
		// printed one after another, six lines in all.
		assertEquals(expected, ChildJvm.run(LEASH, "-mn", "SHoundGetReferenceIDFromGiList",
				"-mpil", "{4646,230779},{4534}", "-mpil", "1,2").output);
		// Each line of a -mpfl file acts as one group or loop value, so the file form must yield
		// the same six ids.
		File groups = write("groups.txt", "4646,230779\n4534\n");
		File types = write("types.txt", "1\n2\n");
		assertEquals(expected, ChildJvm.run(LEASH, "-mn", "SHoundGetReferenceIDFromGiList",
				"-mpfl", groups.getPath(), "-mpfl", types.getPath()).output);
	}

	@Test
	public void outputFileTakesOneResultPerLine() throws Exception {
		File out = new File(folder.getRoot(), "out.txt");
		ChildJvm run = ChildJvm.run(LEASH, "-mn", "SHoundGiFromCDDIDList",
				"-mpi", "pfam00202,pfam01835", "-of", out.getPath());
		// With -of every result goes to the file and nothing reaches the console.
		assertEquals("", run.output);
		assertEquals("4534\n4646\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
	}

	@Test
	public void engineReportsBadInput() throws Exception {
		assertEquals("Error: No such method exists\n",
				ChildJvm.run(LEASH, "-mn", "SHoundNoSuchMethod", "-mpi", "1").output);
		// Two values for a method with one parameter cause the length mismatch.
		assertEquals("Error: Input parameter length mismatch\n",
				ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpi", "1", "-mpi", "2").output);
		assertEquals("Looks like this is not a valid command\n",
				ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-xyz", "1").output);
		assertEquals("You are missing last command value\n",
				ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpi").output);
		// A comma list given to a method that takes one value is rejected with a count of the
		// values supplied.
		assertTrue(ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpi", "1,2").output.startsWith(
				"Pls check your options. >> 2 values supplied for single parameter method.\n"));
		ChildJvm badInt = ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpi", "x");
		// A non-numeric value stops the run with exit code 1.
		assertEquals("Bad value encountered while trying to create int[]\n", badInt.output);
		assertEquals(1, badInt.exitCode);
		ChildJvm missingFile = ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpf", new File(folder.getRoot(), "none").getPath());
		assertTrue(missingFile.output.startsWith("\nBad Data in Line >>0 in file "));
		assertEquals(1, missingFile.exitCode);
		// SHoundGetFasta gives null for a gi with no record, which is printed as the marker text.
		assertEquals("No Results returned\n",
				ChildJvm.run(LEASH, "-mn", "SHoundGetFasta", "-mpi", "999").output);
	}

	@Test
	public void commandLineImplPrintsTheParsedMethodName() throws Exception {
		assertTrue(ChildJvm.run("ca.calverio.leash.command.CommandLineImpl",
				"-mn", "SHoundGetFasta", "-mpi", "4534").output.endsWith("Method Name >> SHoundGetFasta\n"));
	}

	@Test
	public void methodTestPrintsReferenceIdsAfterItsArguments() throws Exception {
		// MethodTest prints its own arguments first, then the three ids for reference type 2.
		assertTrue(ChildJvm.run("ca.calverio.test.MethodTest").output
				.endsWith("-mpi\n2\n7594426\n2211004\n2211005\n"));
	}

}
