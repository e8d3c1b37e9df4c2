/*
 * Receives playback lifecycle events; position and seek are reported as millisecond offsets.
 */
package app.compose3;

public interface PlaybackCallbacks {
    void onPlay();

    void onPosition(long offsetMs);

    void onPause();

    void onStop();

    void onSeek(long offsetMs);

    void onCancel();
}
