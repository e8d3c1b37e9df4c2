// Stand-in for the lens engine's exception when native code runs out of OpenGL memory (part of the native
// core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.exception;

public class DalmenixOutOfOpenGlMemoryException extends DalmenixSdkException {
    public DalmenixOutOfOpenGlMemoryException(String message) {
        super(message);
    }
}
