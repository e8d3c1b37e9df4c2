// Stands for the SDK media player built from a CameraSessionConfig. The player is the media engine's
// (a renderer), which is not part of this build: it holds its configuration and plays nothing.
package com.belrorix.camerakit.internal;

public final class AudioEngine {
    public final CameraSessionConfig config;
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final java.util.concurrent.CopyOnWriteArraySet<PlayerListener> listeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    public AudioEngine(CameraSessionConfig config) {
        this.config = config;
    }
}
