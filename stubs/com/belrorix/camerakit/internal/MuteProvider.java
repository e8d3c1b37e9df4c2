// Stands for the camera SDK's provider of the audio-signal stream that decides when lens audio is muted.
package com.belrorix.camerakit.internal;

public interface MuteProvider extends ValueProvider2 {
}
