// Stands for the SDK media player's listener that a playlist asks to refresh (wb1); the playlist only keeps it.
package com.belrorix.camerakit.internal;

public interface wb1 {
}
