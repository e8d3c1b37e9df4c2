package app.error;

import constants.StripeError;

public final class InvalidRequestError extends AppException {

    // Unpacks Kotlin default arguments: each set bit in mask selects the default for one parameter
    public InvalidRequestError(int status, int mask, String errorCode, String message, Throwable exception, StripeError stripeError) {
        // Example: mask 0x14 forces status to 0 and drops exception. The other arguments pass
        // through unchanged.
        super((mask & 1) != 0 ? null : stripeError, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? 0 : status, (mask & 0x10) != 0 ? null : exception,
                (mask & 8) != 0 ? ((mask & 1) != 0 ? null : stripeError) != null ? ((mask & 1) != 0 ? null : stripeError).getMessage() : null : message);

    }

    @Override
    public final String getErrorCode() {
        return "invalidRequestError";
    }

}
