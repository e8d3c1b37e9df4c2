/*
 * Loader error for JSON failures; each constructor passes its code, message, cause or flag
 * unchanged to LoaderException.
 */
package json;

import app.dispatch.LoaderException;

public final class JsonException extends LoaderException {

    public JsonException(int code, String message, Throwable throwable) {

        super(code, message, throwable);
    }

    public JsonException(int code, Throwable throwable) {

        super(code, throwable);
    }

    public JsonException(String message, int code, byte flag) {

        super(message, code, flag);
    }
}
