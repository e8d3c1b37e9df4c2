// Stands for the SDK's empty resource location: the one value that means "no uri" (a preset image or a payload no resolver serves).
package com.belrorix.camerakit.internal;

public final class PresetUri extends UriBase implements ResourceUri {
    public static final PresetUri INSTANCE = new PresetUri();
    public static final PresetUri EMPTY = INSTANCE;

    private PresetUri() {
    }

    @Override
    public final String getUri() {
        return "";
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
