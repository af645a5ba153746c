package ca.calverio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: runs a main class in a child JVM on the test class path, from the repository root,
 * and keeps what it printed (standard output and error together) and its exit status.
 */
public final class ChildJvm {

	public final String output;
	public final int exitCode;

	private ChildJvm(String output, int exitCode) {
		this.output = output;
		this.exitCode = exitCode;
	}

	public static ChildJvm run(String mainClass, String... args) throws Exception {
		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + "/bin/java");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add(mainClass);
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
		return new ChildJvm(output, process.waitFor());
	}

}
