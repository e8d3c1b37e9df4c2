package com.belrorix.camerakit.internal;

/** One entry of the SDK's disk cache: c says whether it has been written once. */
public final class x30 {
    public final String key;
    public boolean c;

    public x30(String key) {
        this.key = key;
    }
}
