// Stand-in for one pointer of a touch handed to the lens engine (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.touch;

public final class Touch {
    public enum State {
        BEGAN,
        ENDED,
        CANCELED
    }
}
