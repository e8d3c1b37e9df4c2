// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: the back-off of upload jobs by priority.
package backoff;

import java.util.Map;

import transport.UploadContext;

public class SchedulerConfig {
    public final Map<UploadContext.Priority, ConfigValue> configs;
    private final long now;

    public SchedulerConfig(Map<UploadContext.Priority, ConfigValue> configs, long now) {
        this.configs = configs;
        this.now = now;
    }

    /** The wait before the next upload: the priority's delay, tripled at each attempt, up to its bound. */
    public long getScheduleDelay(UploadContext.Priority priority, long nextRequestMillis, int attempt) {
        ConfigValue value = configs.get(priority);
        long backoff = value.delta * (long) Math.pow(3, Math.max(1, attempt) - 1);
        return Math.min(Math.max(backoff, nextRequestMillis - now), value.maxAllowedDelay);
    }
}
