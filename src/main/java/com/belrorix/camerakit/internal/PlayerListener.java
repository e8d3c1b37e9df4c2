package com.belrorix.camerakit.internal;

/**
 * There are no default methods, so every implementer must define all nineteen callbacks, even ones
 * it ignores. Adding a method here breaks every implementer.
 */
public interface PlayerListener {

    void onTimelineChanged(SessionKey sessionKey, int reason);

    void onTracksChanged(MediaInfo mediaInfo);

    void onLoadingChanged(boolean isLoading);

    void onPlayerError(PlayerErrorInfo error);

    void onPlaybackParametersChanged(EqualityWrapper value);

    void onSeekProcessed(int value);

    void onPlaybackStateChanged(int state);

    void onSurfaceSizeChanged(ValueListHolder valueListHolder);

    void onShuffleModeChanged(boolean enabled);

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onRepeatModeChanged(int repeatMode);

    void onMetadataChanged(MetadataInfo metadata);

    void onPositionDiscontinuity(int reason);

    void onMediaItemTransition(MediaTimeline timeline, int reason);

    void onRenderedFirstFrame(PeriodState periodState, ElementArray elementArray);

    void onPositionChanged(int reason, PositionState oldPosition, PositionState newPosition);

    void onLoadingStarted();

    void onVolumeChanged(int volume, boolean muted);

    void onImageSpecChanged(ImageSpec imageSpec);
}
