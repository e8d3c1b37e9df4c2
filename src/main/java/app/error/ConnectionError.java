/*
 * Exception for a connection failure; passes message and cause to AppException and always reports
 * the code connectionError.
 */
package app.error;

public final class ConnectionError extends AppException {

    public static final int DEFAULT;

    public ConnectionError(String message, Throwable exception) {
        super(0, 7, null, message, exception, null);
    }

    @Override
    public final String getErrorCode() {
        return "connectionError";
    }

    static {
        DEFAULT = 0;

    }

}
