package app.error;

import constants.StripeError;

public final class ApiError extends AppException {

    // Unpacks Kotlin default arguments: each set bit in mask selects the default for one parameter
    public ApiError(int status, int mask, String errorCode, String message, Throwable exception, StripeError stripeError) {
        // Example: mask 8 with a non-null stripeError takes the message from stripeError.b, while
        // mask 9 yields a null message.
        super((mask & 1) != 0 ? null : stripeError, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? 0 : status, (mask & 0x10) != 0 ? null : exception,
                (mask & 8) != 0 ? ((mask & 1) != 0 ? null : stripeError) != null ? ((mask & 1) != 0 ? null : stripeError).getMessage() : null : message);

    }

    @Override
    public final String getErrorCode() {
        return "apiError";
    }

}
