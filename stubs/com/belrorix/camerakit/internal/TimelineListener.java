// Stands for the SDK media player's listener that a media source tells of each new timeline.
package com.belrorix.camerakit.internal;

public interface TimelineListener {
    void onTimelineChanged(MediaTimeline timeline);
}
