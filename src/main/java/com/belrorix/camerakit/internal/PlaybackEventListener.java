// Stands for the camera SDK media player's playback event listener that its event dispatcher keeps with a handler; no event is sent to it yet.
package com.belrorix.camerakit.internal;

public interface PlaybackEventListener {
}
