// Stands for the camera SDK's audio state event that the audio component emits and lens dispatch maps into its events.
package com.belrorix.camerakit.internal;

public class AudioStateEvent {
}
