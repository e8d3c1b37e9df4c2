/*
 * Timeline callback whose action depends on classId. With 0 it ignores the timeline and sends
 * message 22 to the playback handler reached through the target's holder. With any other value it
 * forwards the timeline to target as a TimelineListener.
 */
package com.belrorix.camerakit.internal;

public final class MediaSourceCaller {

    public final int classId;
    public final Object target;

    public MediaSourceCaller(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    public final void invoke(MediaTimeline timeline) {
        switch (classId) {
            case 0:
                ((SettingsHolder) ((MediaSourceRegistry.MediaSourceHolders) target).source).settings.playbackHandler.handler.sendEmptyMessage(22);
                return;
            default:
                ((TimelineListener) target).onTimelineChanged(timeline);
                return;
        }
    }
}
