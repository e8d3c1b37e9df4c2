// The SDK's audio sink that owns the player's AudioTrack; its condition opens once a released track has been let go.
package com.belrorix.camerakit.internal;

import android.os.ConditionVariable;

public class AudioTrackOwner {
    public final ConditionVariable releaseCondition = new ConditionVariable(true);
}
