// Stands for the camera SDK's diagnostics upload switch that ServiceTask's last kind reads under the minified name
// Fallback (which the tree's configuration-fallback interface holds); its members are read from the call shape:
// whether uploading is on, and the sink the encoded batch is sent to.
package com.belrorix.camerakit.internal;

public final class EventBatchUploader {
    public final boolean enabled;
    public final OutputSink sink;

    public EventBatchUploader(boolean enabled, OutputSink sink) {
        this.enabled = enabled;
        this.sink = sink;
    }
}
