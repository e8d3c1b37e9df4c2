// Stands for the camera SDK's expiring cache: entries are dropped once they are older than the settings allow.
package cache;

import android.os.SystemClock;

import com.belrorix.camerakit.internal.CacheSettings;

import java.util.HashMap;
import java.util.Map;

public final class ExpiringCache {
    public final long lifetimeMillis;
    private final Map<Object, Object[]> entries = new HashMap<>();

    public ExpiringCache(CacheSettings settings) {
        // The lifetime is the settings' duration converted to milliseconds, so a duration of 2 in
        // seconds gives 2000.
        this.lifetimeMillis = settings.timeUnit.toMillis(settings.duration);
    }

    public synchronized Object get(Object key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        // Age is measured on the elapsed-realtime clock, so changing the wall clock does not
        // affect it. An entry exactly lifetimeMillis old is still returned, while an older one is
        // removed on this read.
        if (SystemClock.elapsedRealtime() - (Long) entry[1] > lifetimeMillis) {
            entries.remove(key);
            return null;
        }
        return entry[0];
    }

    public synchronized void put(Object key, Object value) {
        // Each value is stored with its insertion time. Putting the same key again replaces both
        // and restarts its age.
        entries.put(key, new Object[]{value, SystemClock.elapsedRealtime()});
    }
}
