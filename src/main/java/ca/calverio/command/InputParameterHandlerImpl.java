package ca.calverio.command;

/**
 * An implementation of InputParameterHandler as an all purpose SeqHound specific
 * User input hanlder class
 */
public class InputParameterHandlerImpl implements InputParameterHandler {

	/**
	 * {@inheritDoc}
	 */
	public int[] getIntegerArray(String input, String limiter) {
		PowerTokens oMT;
		oMT = new PowerTokens(input, limiter);
		// The array is sized by countTokens before parsing. A non-integer token is printed and the
		// process exits with status 1, so a partial array is never returned.
		int length = oMT.countTokens();
		int[] array = new int[length];
		int i = 0;
		while (oMT.hasMoreTokens()) {
			String token = oMT.nextToken();
			try {
				array[i] = Integer.parseInt(token);
				i++;
			} catch (NumberFormatException nfe) {
				System.out.println("Bad Number >>" + token);
				System.exit(1);
			}
		}
		return array;
	}

	/**
	 * {@inheritDoc}
	 */
	public int[] getIntegerArray(String input) {
		// Comma is the delimiter for the one-argument forms.
		return getIntegerArray(input, ",");
	}

	/**
	 * {@inheritDoc}
	 */
	public int getInteger(String input) {

		// -1 is never returned for bad input, since that path exits. Only the input "-1" yields
		// it.
		int number = -1;
		try {
			number = Integer.parseInt(input);
		} catch (NumberFormatException nfe) {
			System.out.println("Bad Number >>" + input);
			System.exit(1);
		}

		return number;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getStringArray(String input, String limiter) {
		PowerTokens oMT;
		oMT = new PowerTokens(input, limiter);
		int length = oMT.countTokens();
		String[] array = new String[length];
		int i = 0;
		while (oMT.hasMoreTokens()) {
			array[i] = oMT.nextToken();
			i++;
		}
		return array;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getStringArray(String input) {
		return getStringArray(input, ",");
	}

}
