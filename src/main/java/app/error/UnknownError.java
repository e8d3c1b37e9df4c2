/*
 * Exception that keeps its own message and error code; getErrorCode returns that code, or
 * "unknown" when it is null.
 */
package app.error;

public final class UnknownError extends AppException {

    public final String message;

    public final String errorCode;

    public UnknownError(String message, String errorCode) {
        super(0, 15, null, message, null, null);
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public final String getErrorCode() {
        String errorCode = this.errorCode;
        return errorCode == null ? "unknown" : errorCode;
    }


}
