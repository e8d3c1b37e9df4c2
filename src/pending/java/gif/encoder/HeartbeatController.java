/*
 * Records heartbeat entries in lazily obtained storage and turns them into an encoded header,
 * doing the work on the given executor. recordHeartbeat and buildHeader each submit a
 * HeartbeatTask: kind 1 adds an entry, and kind 0 reads, clears and encodes all entries. On API 24
 * or later, both are skipped when i4_2.n(context) returns false, and recordHeartbeat is also
 * skipped when the consumer set is empty. dueStatus and both tasks lock this controller around
 * their storage access.
 */
package gif.encoder;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import appconfig.HeartbeatStorageProvider;
import components.Lazy;
import inject.InfoProvider;

public final class HeartbeatController implements BillboardPresenter, BillingClient {
    public final Lazy storage;
    public final Context context;
    public final InfoProvider userAgentProvider;
    public final Set consumers;
    public final Executor executor;

    public HeartbeatController(Context context, String projectId, Set set, InfoProvider userAgentProvider, Executor executor) {
        HeartbeatStorageProvider storageProvider = new HeartbeatStorageProvider(context, projectId);
        Lazy lazy = new Lazy(storageProvider);
        this.storage = lazy;
        this.consumers = set;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    // Returns 3 when the store reports a pending heartbeat, otherwise 1.
    public final synchronized int dueStatus() {
        BillingCacheStore store;
        long currentTimeMillis = System.currentTimeMillis();
        store = (BillingCacheStore) this.storage.get();
        if (store.shouldSend(currentTimeMillis)) {
            store.cleanUp();
            return 3;
        }
        return 1;
    }

    public final Task buildHeader() {
        // Below API 24 the check is not made and the task always runs; when the work is skipped,
        // the returned task already holds an empty string.
        if (Build.VERSION.SDK_INT >= 24 ? !i4_2.n(this.context) : false) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartbeatTask(this, 0));
    }

    public final void recordHeartbeat() {
        if (this.consumers.size() <= 0) {
            Tasks.forResult(null);
        } else if (Build.VERSION.SDK_INT >= 24 ? !i4_2.n(this.context) : false) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new HeartbeatTask(this, 1));
        }
    }
}
