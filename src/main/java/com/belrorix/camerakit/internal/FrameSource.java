// Stands for the camera SDK's HTTP client as its components hand it around: made from its settings
// (SingletonFactory's default client); the resource resolvers and the closable client holder take it.
package com.belrorix.camerakit.internal;

public final class FrameSource {
    public final FrameSourceConfig config;
    /** Queues and runs the client's asynchronous calls (UriRequestDispatcher's call-dispatcher kind). */
    public final UriRequestDispatcher dispatcher = new UriRequestDispatcher(10);

    public FrameSource(FrameSourceConfig config) {
        this.config = config;
    }
}
