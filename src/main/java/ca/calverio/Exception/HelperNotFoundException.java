/*
 * Checked exception with the four usual constructors, each passing its message and cause straight
 * to Exception.
 */
package ca.calverio.Exception;

public class HelperNotFoundException extends Exception {

	public HelperNotFoundException() {
	}

	public HelperNotFoundException(String message) {
		super(message);
	}

	public HelperNotFoundException(Throwable cause) {
		super(cause);
	}

	public HelperNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
