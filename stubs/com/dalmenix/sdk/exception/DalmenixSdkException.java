// Stand-in for the lens engine's exception from native code (part of the native core's
// stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.exception;

public class DalmenixSdkException extends RuntimeException {
    public DalmenixSdkException(String message) {
        super(message);
    }

    /** The name of the exception's kind. */
    public String getExceptionName() {
        return getClass().getSimpleName();
    }
}
