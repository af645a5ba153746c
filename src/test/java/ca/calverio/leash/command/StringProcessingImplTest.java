/*
 * Checks StringProcessingImpl directly: how brace groups and commas in input text become a String
 * array, and how a mixed array of call results is flattened into strings.
 */
package ca.calverio.leash.command;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class StringProcessingImplTest {

	private final StringProcessingImpl processing = new StringProcessingImpl();

	@Test
	public void bracesMakeGroupsAndOnlyInnermostGroupsAreKept() {
		// Each brace group becomes one element and keeps its inner commas.
		assertArrayEquals(new String[] { "4646,230779", "4534" },
				processing.createStringArrayFromString("{4646,230779},{4534}"));
		// With nested braces only the innermost groups b and d survive; a and c at the outer level
		// are dropped.
		assertArrayEquals(new String[] { "b", "d" }, processing.createStringArrayFromInput("{a{b}c{d}}"));
		assertArrayEquals(new String[] { "a", " b" }, processing.createStringArrayFromString("a,, b"));
	}

	@Test
	public void resultsAreFlattenedWithAMarkerForNull() {
		// The null result turns into the marker text, the int[] adds one string per element and
		// the Boolean becomes "true".
		Object[] results = { new String[] { "a", "b" }, null, new int[] { 3, 4 }, Boolean.TRUE };
		assertArrayEquals(new String[] { "a", "b", "No Results returned", "3", "4", "true" },
				processing.processResultArray(results));
	}

}
