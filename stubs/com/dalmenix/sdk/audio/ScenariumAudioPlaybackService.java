// Stand-in for the lens engine's audio playback service (part of the native core's stand-in, see
// LSCoreManagerWrapper): lenses open tracks by path and play them by index.
package com.dalmenix.sdk.audio;

public interface ScenariumAudioPlaybackService {
    void startService();

    void shutdownService();

    int open(String path, AudioTrackStateCallback callback);

    void close(int trackIndex);

    void closeAll();

    boolean play(int trackIndex, int priority);

    boolean pause(int trackIndex);

    boolean resume(int trackIndex);

    boolean stop(int trackIndex);

    boolean isPlaying(int trackIndex);

    float getDuration(int trackIndex);

    boolean setPosition(int trackIndex, float position);

    float getPosition(int trackIndex);

    void setVolume(int trackIndex, float volume);

    float getVolume(int trackIndex);

    void setPan(int trackIndex, float pan);

    float getPan(int trackIndex);

    void setMainVolume(float volume, boolean relativeToCurrentVolume);
}
