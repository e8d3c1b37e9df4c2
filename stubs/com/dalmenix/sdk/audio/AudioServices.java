// Stand-in for the lens engine's audio services (part of the native core's stand-in, see
// LSCoreManagerWrapper). The playback service opens each track through the given factory and
// keeps its state (playing, position, volume, pan); the stand-in core mixes and plays no sound.
package com.dalmenix.sdk.audio;

import com.dalmenix.sdk.io.ResourceResolver;
import java.util.HashMap;
import java.util.Map;

public final class AudioServices {
    private AudioServices() {
    }

    public static ScenariumAudioPlaybackService scenariumPlaybackService(ResourceResolver resolver, AudioTrackFactory factory) {
        return new PlaybackService(factory);
    }

    private static final class Track {
        final AudioTrack track;
        boolean playing;
        float position;
        float volume = 1f;
        float pan;

        Track(AudioTrack track) {
            this.track = track;
        }
    }

    private static final class PlaybackService implements ScenariumAudioPlaybackService {
        private final AudioTrackFactory factory;
        private final Map<Integer, Track> tracks = new HashMap<>();
        private int nextIndex;
        private float mainVolume = 1f;

        PlaybackService(AudioTrackFactory factory) {
            this.factory = factory;
        }

        @Override
        public void startService() {
        }

        @Override
        public synchronized void shutdownService() {
            tracks.clear();
        }

        /** The new track's index, or -1 when the factory makes none for the path. */
        @Override
        public synchronized int open(String path, AudioTrackStateCallback callback) {
            AudioTrack track = factory.newTrack(path);
            if (track == null) {
                return -1;
            }
            int index = nextIndex++;
            tracks.put(index, new Track(track));
            return index;
        }

        @Override
        public synchronized void close(int trackIndex) {
            tracks.remove(trackIndex);
        }

        @Override
        public synchronized void closeAll() {
            tracks.clear();
        }

        @Override
        public synchronized boolean play(int trackIndex, int priority) {
            return setPlaying(trackIndex, true);
        }

        @Override
        public synchronized boolean pause(int trackIndex) {
            return setPlaying(trackIndex, false);
        }

        @Override
        public synchronized boolean resume(int trackIndex) {
            return setPlaying(trackIndex, true);
        }

        @Override
        public synchronized boolean stop(int trackIndex) {
            Track track = tracks.get(trackIndex);
            if (track == null) {
                return false;
            }
            track.playing = false;
            track.position = 0f;
            return true;
        }

        @Override
        public synchronized boolean isPlaying(int trackIndex) {
            Track track = tracks.get(trackIndex);
            return track != null && track.playing;
        }

        @Override
        public float getDuration(int trackIndex) {
            return 0f;
        }

        @Override
        public synchronized boolean setPosition(int trackIndex, float position) {
            Track track = tracks.get(trackIndex);
            if (track == null) {
                return false;
            }
            track.position = position;
            return true;
        }

        @Override
        public synchronized float getPosition(int trackIndex) {
            Track track = tracks.get(trackIndex);
            return track == null ? 0f : track.position;
        }

        @Override
        public synchronized void setVolume(int trackIndex, float volume) {
            Track track = tracks.get(trackIndex);
            if (track != null) {
                track.volume = volume;
            }
        }

        @Override
        public synchronized float getVolume(int trackIndex) {
            Track track = tracks.get(trackIndex);
            return track == null ? 0f : track.volume * mainVolume;
        }

        @Override
        public synchronized void setPan(int trackIndex, float pan) {
            Track track = tracks.get(trackIndex);
            if (track != null) {
                track.pan = pan;
            }
        }

        @Override
        public synchronized float getPan(int trackIndex) {
            Track track = tracks.get(trackIndex);
            return track == null ? 0f : track.pan;
        }

        @Override
        public synchronized void setMainVolume(float volume, boolean relativeToCurrentVolume) {
            mainVolume = relativeToCurrentVolume ? mainVolume * volume : volume;
        }

        private boolean setPlaying(int trackIndex, boolean playing) {
            Track track = tracks.get(trackIndex);
            if (track == null) {
                return false;
            }
            track.playing = playing;
            return true;
        }
    }
}
