// Stands for the camera SDK's observer of its operator source (OperatorSubscriber kinds 1 and 2, and as
// DualModeObserver kinds 3 and 5): a PassThroughObserver that also keeps the mode it was built with. No
// user shows a different job for mode 1, so both modes forward.
package com.belrorix.camerakit.internal;

public class TwoModeObserver extends PassThroughObserver {
    public final int mode;

    public TwoModeObserver(StreamObserver downstream, int mode) {
        super(downstream);
        this.mode = mode;
    }
}
