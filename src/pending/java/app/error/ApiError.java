package app.error;

public final class ApiError extends AppError {

    // Unpacks Kotlin default arguments: each set bit in mask selects the default for one parameter
    public ApiError(int status, int mask, String errorCode, String message, Throwable exception, nm.e_2 stripeError) {
        // Example: mask 8 with a non-null stripeError takes the message from stripeError.b, while
        // mask 9 yields a null message.
        super((mask & 1) != 0 ? null : stripeError, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? 0 : status, (mask & 0x10) != 0 ? null : exception,
                (mask & 8) != 0 ? ((mask & 1) != 0 ? null : stripeError) != null ? ((mask & 1) != 0 ? null : stripeError).b : null : message);

    }

    @Override
    public final String getErrorCode() {
        return "apiError";
    }

}
