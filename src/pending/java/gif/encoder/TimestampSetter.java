/*
 * Function1 that writes its stored time under BillingCacheStore.TIMESTAMP_KEY in the ConfigMap it
 * receives, and returns null.
 */
package gif.encoder;

import kotlin.jvm.functions.Function1;

import prefs.ConfigMap;

public final class TimestampSetter implements Function1 {
    public final long timestamp;

    public TimestampSetter(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ConfigMap) obj).put(BillingCacheStore.TIMESTAMP_KEY, this.timestamp);
        return null;
    }
}
