/*
 * Player event listener for an AudioTrackOwner that acts on two events only. Player errors are
 * logged under the ExoPlayerAudioTrack tag. State 4 in onPlayWhenReadyChanged stops the owner's
 * player and tells the owner's AudioTrack.Client that playback completed. Every other callback is
 * empty or only passes its argument to Intrinsics.checkNotNullParameter.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.audio.AudioTrack;

public final class ExoPlayerAudioTrackListener implements PlayerListener {

    /**
     * The owner whose player and client are used when playback ends; this listener neither creates
     * nor releases them.
     */
    public final AudioTrackOwner owner;

    public ExoPlayerAudioTrackListener(AudioTrackOwner audioTrackOwner) {
        this.owner = audioTrackOwner;
    }

    @Override
    public final void onLoadingStarted() {
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
    }

    @Override
    public final void onMediaItemTransition(SessionKey sessionKey, int i) {
    }

    @Override
    public final void onMediaInfoChanged(MediaInfo mediaInfo) {
    }

    @Override
    public final void onMetadataChanged(ValueListHolder valueListHolder) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {
        Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
    }

    /**
     * Playback state changes are ignored here; the end of playback is detected only through
     * onPlayWhenReadyChanged.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
    }

    @Override
    public final void onPlayerError(PlayerErrorInfo error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger[] loggers = ErrorReporterHolder.loggers;
        // Logs with the tag alone; the error object is not passed to the logger.
        Logger.error("ExoPlayerAudioTrack");
    }

    @Override
    public final void onPlayWhenReadyChanged(int state, boolean playWhenReady) {
        // State 4: playback has reached the end.
        if (state == 4) {
            AudioTrackOwner owner = this.owner;
            // The player is marked not playing before the client is notified, so a client that
            // checks the player's state in its callback already sees playback stopped.
            owner.player.setPlaying(false);
            AudioTrack.Client client = owner.client;
            // The client is checked before it is notified; by this point the player has already
            // been set to not playing.
            Intrinsics.checkNotNull(client);
            client.notifyPlaybackComplete();
        }
    }

    @Override
    public final void onPositionChanged(int i, PlayerPosition positionInfo, PlayerPosition positionInfo2) {
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onTracksChanged(PeriodState trackGroups, ElementArray elementArray) {
        Intrinsics.checkNotNullParameter(trackGroups, "trackGroups");
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onSeekProcessed(int value) {
    }

    @Override
    public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(EqualityWrapper equalityWrapper) {
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int i) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
    }

    @Override
    public final void onVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onImageSpecChanged(ImageSpec imageSpec) {
    }
}
