package app.error;

import constants.StripeError;

/**
 * Base of the app's request errors: the server's error body, the request id, the HTTP status and
 * the short code that each subclass names.
 */
public abstract class AppException extends Exception {
    public final StripeError stripeError;
    public final String requestId;
    public final int statusCode;

    public AppException(StripeError stripeError, String requestId, int statusCode, Throwable cause, String message) {
        super(message, cause);
        this.stripeError = stripeError;
        this.requestId = requestId;
        this.statusCode = statusCode;
    }

    // Unpacks Kotlin default arguments: each set bit in mask selects the default for one parameter
    public AppException(int statusCode, int mask, String requestId, String message, Throwable cause, StripeError stripeError) {
        this((mask & 1) != 0 ? null : stripeError, (mask & 2) != 0 ? null : requestId, (mask & 4) != 0 ? 0 : statusCode, (mask & 0x10) != 0 ? null : cause,
                (mask & 8) != 0 ? ((mask & 1) != 0 || stripeError == null ? null : stripeError.getMessage()) : message);
    }

    public abstract String getErrorCode();
}
