/*
 * EVENT_TYPE_SWITCH_MAP holds one int per SessionEventType value. Slots 0 to 3 get 1 to 4, and any
 * slot not written stays 0.
 */
package app.sessions;

import app.events.SessionEventType;

public abstract class SessionEventMapping {
    public static final int[] EVENT_TYPE_SWITCH_MAP;

    // Maps the event type ordinals to switch case indices.
    static {
        int[] ordinals = new int[SessionEventType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError skips only that slot and leaves it
        // 0.
        try {
            SessionEventType type = SessionEventType.OnSession;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SessionEventType type = SessionEventType.OnSession;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SessionEventType type = SessionEventType.OnSession;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SessionEventType type = SessionEventType.OnSession;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        EVENT_TYPE_SWITCH_MAP = ordinals;
    }
}
