/*
 * Checked exception with an optional message that adds no fields of its own.
 */
package ca.calverio.utils;

public class ApplicationException extends Exception {
    public ApplicationException() {
        super();
    }
    public ApplicationException(String str) {
        super(str);
    }
}
