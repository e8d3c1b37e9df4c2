/*
 * Abstract base type that declares no members, leaving everything to subclasses.
 */
package app.payment3;

public abstract class ValidationResultBase {
}
