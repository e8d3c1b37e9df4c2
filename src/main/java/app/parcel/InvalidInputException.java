/*
 * IllegalArgumentException subtype carrying only a message, so handlers for
 * IllegalArgumentException also catch it.
 */
package app.parcel;

public final class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String str) {
        super(str);
    }
}
