// Stand-in for a minified class of Firebase Remote Config (its fetch handler), under the name the
// app's code names (Remote Config is a Google service; its config server is not rebuilt). It holds
// only the members app.ui3.AppUiUtils and the camera SDK's EventReadTask use. No setting is ever stored and no config is ever cached.
package ti;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class f_2 {
    /** The minimum fetch interval, in seconds, used when none is stored: 12 hours. */
    public static final long i = 12 * 60 * 60;

    /** The executor the fetch runs on. */
    public final Executor c = kh.h_2.INSTANCE;

    /** The cache of fetched configs. */
    public final Cache e = new Cache();

    /** The stored fetch settings. */
    public final Metadata g = new Metadata();

    /** The custom headers sent with every fetch; none are set. */
    public final Map<String, String> h = new HashMap<>();

    /**
     * Fetches the configs for this installation. No config server is reachable from this machine, so every
     * fetch fails with the service's own exception and callers keep the values they hold.
     */
    public e_2 a(String installationId, String installationToken, java.util.Date fetchTime, Map<String, String> customHeaders) throws si.d_2 {
        throw new si.d_2("The config server is not reachable from this machine.");
    }

    public static final class Cache {
        /** The last fetched config: none, as nothing is ever fetched. */
        public Task<Object> b() {
            return Tasks.forResult(null);
        }

        /** Puts fetched configs into the cache; nothing is kept, the task answers them as given. */
        public Task<Object> e(Object configs) {
            return Tasks.forResult(configs);
        }
    }

    public static final class Metadata {
        public final Settings a = new Settings();
    }

    public static final class Settings {
        /** The stored value for key, or defaultValue: nothing is ever stored here. */
        public long getLong(String key, long defaultValue) {
            return defaultValue;
        }
    }
}
