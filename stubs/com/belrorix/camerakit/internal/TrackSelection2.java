// Stands for the SDK media player's selection of tracks that it hands its media periods (its users only pass it along and compare arrays of it).
package com.belrorix.camerakit.internal;

public interface TrackSelection2 {
}
