/*
 * Stand-in for the card payment SDK's initialization error (the payment processor's SDK is not
 * rebuilt): a part that could not be set up.
 */
package support;

public class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
