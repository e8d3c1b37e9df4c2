// The media player's per-renderer slot entry of a track selection result (behaviour read from the call
// shape: TrackSelectorResult holds one per renderer, and a null entry marks a disabled renderer; no user reads a
// member of it).
package com.belrorix.camerakit.internal;

public final class Slot {
}
