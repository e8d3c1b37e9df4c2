/*
 * Runnable with three jobs selected by taskType, each using cutoffTime differently. Kind 0
 * requests that many items from a held subscriber. Kind 1 deletes preference entries whose
 * _updated_at timestamp is older than it, together with their base keys. Any other kind removes
 * the pending task with that id from a registry.
 */
package com.belrorix.camerakit.internal;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TimedCleanupTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final long cutoffTime;

    /**
     * Constructor for kind 2; the boolean parameter is not stored.
     */
    public TimedCleanupTask(Registries.PendingTasks pendingTasks, long j, boolean z) {
        this.taskType = 2;
        this.target = pendingTasks;
        this.cutoffTime = j;
    }

    public TimedCleanupTask(Object obj, int i, long j) {
        this.taskType = i;
        this.target = obj;
        this.cutoffTime = j;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        long j = this.cutoffTime;
        Object obj = this.target;
        SharedPreferences.Editor edit;
        Iterator it;
        switch (i) {
            case 0:
                SubscriberAdapter subscriber = (SubscriberAdapter) ((SubscriberHolder) obj).subscriber;
                int level = Build2.level;
                // In kind 0, cutoffTime is the number of items requested, not a time.
                subscriber.request(j);
                return;
            case 1:
                PreferenceStore store = (PreferenceStore) obj;
                NullChecks.checkNotNullParam(store, "this$0");
                SharedPreferences sharedPreferences = store.preferences;
                // Stale keys are collected into a separate map first, so the editor is opened and
                // committed only when at least one is found.
                Map all = sharedPreferences.getAll();
                NullChecks.checkNotNullValue(all, "allValues");
                Map linkedHashMap = new LinkedHashMap();
                Iterator it2 = all.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    NullChecks.checkNotNullValue(str, "key");
                    // An entry qualifies when its key ends with _updated_at, its value is a Long,
                    // and that value is below j. For example, with j = 1000, foo_updated_at = 900
                    // qualifies and foo_updated_at = 1000 does not.
                    if (str.endsWith("_updated_at") && (value instanceof Long) && ((Number) value).longValue() < j) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                if (!linkedHashMap.isEmpty()) {
                    edit = sharedPreferences.edit();
                    it = linkedHashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it.next();
                        String str2 = (String) entry2.getKey();
                        NullChecks.checkNotNullValue(str2, "key");
                        // Removes both the data key and its timestamp key. For foo_updated_at, the
                        // key with _updated_at replaced by an empty string is foo, so both foo and
                        // foo_updated_at are removed.
                        edit.remove(StringUtils.replace(str2, "_updated_at", "")).remove(str2);
                    }
                    // commit() writes synchronously on the calling thread, and its boolean result
                    // is ignored.
                    edit.commit();
                    return;
                }
                return;
            default:
                ((Registries.PendingTasks) obj).byId.remove(Long.valueOf(j));
                return;
        }
    }
}
