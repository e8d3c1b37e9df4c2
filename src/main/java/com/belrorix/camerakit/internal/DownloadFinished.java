// The SDK's download-finished event: the content fetched, the network it came over, how long the fetch took and how many bytes it brought.
package com.belrorix.camerakit.internal;

public final class DownloadFinished extends BaseRenderState {
    public final DownloadContent content;
    public final NetworkTransport networkTransport;
    public final long latencyMillis;
    public final long sizeBytes;

    public DownloadFinished(DownloadContent content, NetworkTransport networkTransport, long latencyMillis, long sizeBytes) {
        super();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(networkTransport, "networkTransport");
        this.content = content;
        this.networkTransport = networkTransport;
        this.latencyMillis = latencyMillis;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final DownloadContent getStyle() {
        return this.content;
    }

    @Override
    public final NetworkTransport getSpec() {
        return this.networkTransport;
    }
}
