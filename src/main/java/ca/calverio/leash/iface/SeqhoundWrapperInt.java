/*
 * Declares an empty marker interface that requires no methods of implementers.
 */
package ca.calverio.leash.iface;

public interface SeqhoundWrapperInt {
}
