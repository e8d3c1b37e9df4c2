// Stands for the camera SDK's holder of a lens bridge-request stream (DispatchingConsumer2 kind 8 pushes each
// request into its sink); read from the call shape.
package com.belrorix.camerakit.internal;

public class BridgeRequestHolder {
    public final PublishRelay sink = new PublishRelay();
}
