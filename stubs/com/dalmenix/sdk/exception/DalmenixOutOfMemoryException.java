// Stand-in for the lens engine's exception when native code runs out of memory (part of the native core's
// stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.exception;

public class DalmenixOutOfMemoryException extends DalmenixSdkException {
    public DalmenixOutOfMemoryException(String message) {
        super(message);
    }
}
