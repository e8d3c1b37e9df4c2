// Stands for the camera SDK's keyboard request that changes the text selection: the selection's start and end.
package com.belrorix.camerakit.internal;

public final class SelectionRequest extends BaseCallbacks {
    public final int start;
    public final int end;

    public SelectionRequest(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        return "SelectionRequest(start=" + this.start + ", end=" + this.end + ")";
    }
}
