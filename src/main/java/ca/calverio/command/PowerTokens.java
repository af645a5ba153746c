package ca.calverio.command;

import ca.calverio.leash.iface.PowerTokensInt;

import java.util.StringTokenizer;

/**
 * Splits text at any of the delimiter characters; empty tokens are skipped and tokens are kept
 * untrimmed.
 */
public class PowerTokens extends StringTokenizer implements PowerTokensInt {

	public PowerTokens(String text, String delimiters) {
		super(text, delimiters);
	}

}
