// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: what persists events and schedules their upload, with the
// backends it knows by name and the executor its tasks run on.
package scheduling;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import runner.TaskRunner;
import store.EventStore;

public final class EventScheduler {
    public static final Logger logger = Logger.getLogger("DefaultScheduler");

    /** The backends known by name. */
    public static final class BackendRegistry {
        private final Map<String, Object> backends = new ConcurrentHashMap<>();

        public void register(String name, Object backend) {
            backends.put(name, backend);
        }

        public Object getBackend(String name) {
            return backends.get(name);
        }
    }

    public final BackendRegistry backendRegistry;
    public final TaskRunner executor;
    public final EventStore eventStore;
    public final UploadScheduler uploadScheduler;

    public EventScheduler(BackendRegistry backendRegistry, TaskRunner executor, EventStore eventStore,
            UploadScheduler uploadScheduler) {
        this.backendRegistry = backendRegistry;
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploadScheduler = uploadScheduler;
    }
}
