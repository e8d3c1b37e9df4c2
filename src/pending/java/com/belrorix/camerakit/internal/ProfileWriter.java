/*
 * Delivers one player-listener callback chosen by kind, reading values from the shared
 * PlaybackState at dispatch time rather than at construction. Kinds 0 to 7 each call a different
 * listener method; the default branch calls none.
 */
package com.belrorix.camerakit.internal;

public final class ProfileWriter implements EventSink {
    public final int kind;
    public final PlaybackState state;

    public ProfileWriter(PlaybackState player, int i) {
        this.kind = i;
        this.state = player;
    }

    @Override
    public final void dispatch(PlayerListener playerListener) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                playerListener.onMetadataChanged(this.state.trackSelection);
                return;
            case 1:
                playerListener.onSurfaceSizeChanged(this.state.loadingInfo.value);
                return;
            case 2:
                PlaybackState player = this.state;
                boolean z2 = player.isPlaying;
                playerListener.getClass();
                playerListener.onLoadingChanged(player.isPlaying);
                return;
            case 3:
                PlaybackState player2 = this.state;
                boolean z3 = player2.isLoading;
                // Passes repeatMode first and isLoading second.
                playerListener.onPlayWhenReadyChanged(player2.repeatMode, z3);
                return;
            case 4:
                playerListener.onRepeatModeChanged(this.state.repeatMode);
                return;
            case 5:
                playerListener.onSeekProcessed(this.state.playbackState);
                return;
            case 6:
                PlaybackState player3 = this.state;
                // True only when repeatMode is 3, isLoading is set and playbackState is 0; for
                // example, repeatMode 3 with playbackState 1 reports false.
                if (player3.repeatMode == 3 && player3.isLoading && player3.playbackState == 0) {
                    z = true;
                }
                playerListener.onShuffleModeChanged(z);
                return;
            case 7:
                playerListener.onPlayerError(this.state.playerError);
                return;
            default:
                TrackSelection trackSelection = this.state.trackSelection;
                // Only dereferences the listener, so a null listener throws NullPointerException
                // and nothing is delivered.
                playerListener.getClass();
                return;
        }
    }
}
