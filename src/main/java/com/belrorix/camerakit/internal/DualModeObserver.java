// Stands for the camera SDK's observer of its hidden-subject operator (OperatorSubscriber kinds 3 and 5): the
// same forwarding observer as TwoModeObserver, under the name those kinds use.
package com.belrorix.camerakit.internal;

public final class DualModeObserver extends TwoModeObserver {
    public DualModeObserver(StreamObserver downstream, int mode) {
        super(downstream, mode);
    }
}
