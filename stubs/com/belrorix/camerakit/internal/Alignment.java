// The SDK's vertical placement of an overlay view: at the bottom (with a margin) or at the top.
package com.belrorix.camerakit.internal;

public final class Alignment {

    public final boolean atBottom;

    public Alignment(boolean atBottom) {
        this.atBottom = atBottom;
    }
}
