// Stands for the SDK media player built from a CameraSessionConfig. The player is the media engine's
// (a renderer), which is not part of this build: it holds its configuration and plays nothing.
package com.belrorix.camerakit.internal;

public final class AudioEngine {
    public final CameraSessionConfig config;
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final java.util.concurrent.CopyOnWriteArraySet<PlayerListener> listeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    // Playback-info bookkeeping that the player's internal updates are applied to.
    public PlaybackState playbackInfo;
    public final java.util.ArrayList mediaSourceHolders = new java.util.ArrayList();
    public final PeriodHolder period = new PeriodHolder();
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    public AudioEngine(CameraSessionConfig config) {
        this.config = config;
    }

    /** Takes the new playback info; nothing is rendered, so the player only keeps it. */
    public void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex) {
        this.playbackInfo = playbackInfo;
    }
}
