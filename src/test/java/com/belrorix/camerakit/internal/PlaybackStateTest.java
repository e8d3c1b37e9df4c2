/*
 * Checks that PlaybackState.withPlaybackState returns a state whose playback state changes from 2
 * to 4 while the repeat mode of 2 carries over.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlaybackStateTest {

    @Test
    public void withPlaybackStateChangesTheStateAndKeepsRepeatMode() {
        PlaybackState buffering = new PlaybackState(MediaTimeline.EMPTY, PlaybackState.EMPTY_MARKER, 0L, 0L, 2, null, false, null, null, null, PlaybackState.EMPTY_MARKER, false, 2, null, 0L, 0L, 0L, false, false);

        PlaybackState ended = buffering.withPlaybackState(4);

        assertEquals(4, ended.playbackState);
        assertEquals(2, ended.repeatMode);
    }
}
