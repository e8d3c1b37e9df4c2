/*
 * Defines a single boolean query, isActive, for implementing types to answer.
 */
package app.checkout;

public interface Checkable {
    boolean isActive();
}
