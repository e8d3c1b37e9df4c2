/*
 * Unchecked exception that keeps the RpcStatus and Metadata it was built from.
 */
package com.belrorix.camerakit.internal;

public final class FailureException extends RuntimeException {
    public final RpcStatus errorInfo;
    public final Metadata source;

    public FailureException(RpcStatus status, Metadata metadata2) {
        // The message is the code's string form alone when there is no description, otherwise
        // "code: description"; suppression and writable stack traces stay enabled.
        super(status.description == null ? status.code.toString() : status.code + ": " + status.description, status.cause, true, true);
        this.errorInfo = status;
        this.source = metadata2;
    }
}
