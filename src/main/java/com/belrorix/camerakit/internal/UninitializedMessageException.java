/*
 * Unchecked exception with one fixed message, for a message lacking required fields.
 */
package com.belrorix.camerakit.internal;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
