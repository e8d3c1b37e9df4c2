// The camera SDK's report sink that DispatchingConsumer2's last case pushes lens bridge requests into (read from the call shape):
// it holds the subject the requests are published on.
package com.belrorix.camerakit.internal;

public final class ReportSink {
    public final PublishRelay queue = new PublishRelay();
}
