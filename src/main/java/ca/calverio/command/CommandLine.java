package ca.calverio.command;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Recognises command-line flags by the keys of a fixed map from flag name to help text.
 */
public class CommandLine {

	private Map map;
	private boolean waitingForParameter = false;

	public CommandLine() {
		map = new HashMap();

		map.put("cs", "Use Class");
		map.put("cci", "Class Contructor Inline");
		map.put("ccf", "Class Contructor from file");
		map.put("mn", "Method Name");
		map.put("mpi", "Method Parameter inline");
		map.put("mpf", "method parameter from file");
		map.put("of", "Out put to a file");
		map.put("cp", "Add to the class path");
	}

	public static void main(String[] args) {
		CommandLine cl = new CommandLine();
		if (args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				if (cl.checkFlag(args[i])) {
					System.out.print("Flag \t");
				} else {
					System.out.print("Value \t");
				}
				System.out.print(args[i].replace('-', ' ').trim());
				System.out.println("\t" + args[i].length());
			}
		}
	}

	/**
	 * check to see if its a valid flag,
	 * checks 1. for "-" to see if its a flag or not
	 * checks 2. for valid flag, exiting with the help message if it is not
	 * 
	 * @param flag
	 *            the flag to be checked
	 * @return return true if the argument is a (valid) flag,
	 *         false if it is a value
	 */
	public boolean checkFlag(String flag) {
		boolean valid = false;
		// Only arguments starting with '-' are flags, and an empty argument counts as a value. An
		// unlisted flag prints help and ends the process with status 1, so a dash argument never
		// returns false.
		if (flag.length() > 0 && flag.charAt(0) == '-') {
			valid = checkForValidFlag(flag);
			if (!valid) {
				System.out.println("\nInvalid option supplied >> " + flag
						+ " <<\n");
				printHelpMsg();
				System.exit(1);
			}
			return true;
		}

		return false;
	}

	/**
	 * check for the flag in list (HashMap)
	 * 
	 * @param flag
	 *            the flag to be checked
	 * @return return true if the command line flag is
	 *         found in the list otherwise return false
	 */
	public boolean checkForValidFlag(String flag) {
		// Every dash becomes a space and is trimmed, so "-cs" and "--cs" both match key "cs".
		String key = flag.replace('-', ' ').trim();
		return map.containsKey(key);
	}

	public void printHelpMsg() {
		System.out.println("Command Line Arguments");
		// HashMap iteration order is unspecified, so help lines may appear in any order.
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()) {
			String flag = (String) iter.next();
			System.out.println("-" + flag + "\t" + map.get(flag));
		}
	}

}
