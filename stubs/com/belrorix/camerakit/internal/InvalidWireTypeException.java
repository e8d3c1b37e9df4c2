// Stands for the SDK's wire-format error for a field tag whose wire type is not one of the known ones.
package com.belrorix.camerakit.internal;

public final class InvalidWireTypeException extends InvalidMessageException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
