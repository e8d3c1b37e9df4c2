// The camera SDK's stream of the lens engine's log lines (behaviour read from the call shape in Constants' default case,
// which builds the native logs provider on it): the engine posts each NativeLog to `lines`, and `logs` hands them on
// to every subscriber. The native engine itself is not part of this build, so nothing posts unless code does.
package com.belrorix.camerakit.internal;

public final class NativeLogStream {
    public static final PublishRelay lines = new PublishRelay();
    public static final OperatorSubscriber logs = new OperatorSubscriber(lines, 4);

    private NativeLogStream() {
    }
}
