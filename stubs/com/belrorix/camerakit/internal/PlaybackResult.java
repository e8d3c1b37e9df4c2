// Stands for the SDK player's set of events reported together (PlaybackResult): the event kinds held as flags.
package com.belrorix.camerakit.internal;

import android.util.SparseBooleanArray;

public final class PlaybackResult {
    public final SparseBooleanArray flags;

    public PlaybackResult(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** The event kind at position index of the set. */
    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}
