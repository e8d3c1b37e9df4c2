package app.annotations;

/**
 * Thrown when serialized data does not match the format that its reader expects.
 */
public class FieldFormatException extends IllegalArgumentException {
    public FieldFormatException(String message) {
        super(message);
    }
}
