package com.belrorix.camerakit.internal;

/**
 * The key of one attribute; keys compare by identity, the name is for debugging.
 */
public final class AttributesKey {
    public final String debugString;

    public AttributesKey(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return debugString;
    }
}
