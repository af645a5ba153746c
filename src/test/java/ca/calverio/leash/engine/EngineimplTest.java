/*
 * Fills an Engineimpl's parameter list by hand, with no command-line parsing, and checks the order
 * of the rows it prints for every combination of values.
 */
package ca.calverio.leash.engine;

import static org.junit.Assert.assertTrue;

import ca.calverio.leash.command.CommandTypeImpl;
import ca.calverio.leash.command.iface.CommandType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.Test;

public class EngineimplTest {

	/**
	 * Wraps the values in a CommandTypeImpl under the mpil flag, the form the engine combines
	 * value by value.
	 */
	private static CommandType parameter(Object values) {
		CommandType command = new CommandTypeImpl("mpil", true, true, false);
		command.setObject(values);
		return command;
	}

	@Test
	public void processArrayRowsRunThroughEveryCombinationLastParameterFastest() {
		Engineimpl engine = new Engineimpl();
		ArrayList parameters = new ArrayList();
		parameters.add(parameter(new String[] { "a", "b" }));
		parameters.add(parameter(new int[] { 1 }));
		parameters.add(parameter(new String[] { "x", "y" }));
		// The list is set first, then the data array and then the process array are built, the
		// same order every caller here uses.
		engine.getCommandLineParameters().setValidCommands(parameters);
		engine.createDataObjectArray();
		engine.createProcessArray();

		// printResultArray writes to System.out, so output is captured here and restored in
		// finally even when the call throws.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			engine.printResultArray();
		} finally {
			System.setOut(console);
		}
		String rows = printed.toString();
		// 2 × 1 × 2 gives four rows, with the last parameter changing fastest; the row labels step
		// by three, so the four rows read 0, 3, 6 and 9.
		assertTrue(rows, rows.endsWith("\nrow 0 -- a,1,x\nrow 3 -- a,1,y\nrow 6 -- b,1,x\nrow 9 -- b,1,y"));
	}

}
