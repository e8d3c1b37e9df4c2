/*
 * Immutable log record with a numeric level, tag, message and timestamp. equals compares all four
 * fields, hashCode hashes them, and toString maps levels 1 to 5 onto names.
 */
package com.belrorix.camerakit.internal;

import app.camera2.ArrayTools;
import app.viewmodels.LayoutUtilsKt;

public final class LogEntry extends AbstractSignal {
    public final int level;
    public final String tag;
    public final String message;
    public final long timestamp;

    public LogEntry(int level, long timestamp, String tag, String message) {
        // Both arguments are checked before any field is assigned.
        CodeStrings.checkNotNullWithMessage(level, "level");
        va2.G(message, "message");
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntry)) {
            return false;
        }
        LogEntry log = (LogEntry) obj;
        return this.level == log.level && va2.v(this.tag, log.tag) && va2.v(this.message, log.message) && this.timestamp == log.timestamp;
    }

    @Override
    public final int hashCode() {
        // The ordinal of the level times 31 is folded in with the tag hash and then with the
        // message hash.
        int m = ErrorReporter2.combineHash(ErrorReporter2.combineHash(ArrayTools.ordinalOf(this.level) * 31, this.tag), this.message);
        long j = this.timestamp;
        // Xoring the high 32 bits into the low ones keeps timestamps that differ only above bit 31
        // from always hashing alike.
        return ((int) (j ^ (j >>> 32))) + m;
    }

    @Override
    public final String toString() {
        StringBuilder w = new StringBuilder("Log(level=");
        int i = this.level;
        // Levels outside 1..5 print as the text null; level 0 gives Log(level=null, tag=..., ...).
        String str = "null";
        switch (i) {
            case 1:
                str = "VERBOSE";
                break;
            case 2:
                str = "DEBUG";
                break;
            case 3:
                str = "INFO";
                break;
            case 4:
                str = "WARN";
                break;
            case 5:
                str = "ERROR";
                break;
        }
        w.append(str);
        w.append(", tag=");
        w.append(this.tag);
        w.append(", message=");
        w.append(this.message);
        w.append(", timestamp=");
        return LayoutUtilsKt.appendLongAndChar(w, this.timestamp, ')');
    }
}
