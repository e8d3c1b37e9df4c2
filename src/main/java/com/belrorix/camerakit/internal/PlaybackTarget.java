// Stands for the SDK media player's playback target of a media item: the uri to play and its entries.
package com.belrorix.camerakit.internal;

import android.net.Uri;

public final class PlaybackTarget {
    public final Uri uri;
    public final ImmutableEntries entries;

    public PlaybackTarget(Uri uri, ImmutableEntries entries) {
        this.uri = uri;
        this.entries = entries;
    }
}
