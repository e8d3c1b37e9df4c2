package com.belrorix.camerakit.internal;

public interface TypeProvider {
    /**
     * The interface's only member; implementations return a Class.
     */
    Class getType();
}
