// The camera SDK session's daily activity tracker (behaviour read from the call shape in ProviderFactory4 kind 2 and
// its reader BaseSessionBuilder): what the session's daily activity task works with, the app's context and JSON
// decoder, the business event reporter it reports through, the clock it reads and the schedulers it runs on.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class DailyActivityTracker {
    public final Context context;
    public final Object jsonDecoder;
    public final ValueConsumer reporter;
    public final LensStateHolder executors;
    public final Clock2 clock = Clock2.INSTANCE;

    public DailyActivityTracker(Context context, Object jsonDecoder, ValueConsumer reporter, LensStateHolder executors) {
        this.context = context;
        this.jsonDecoder = jsonDecoder;
        this.reporter = reporter;
        this.executors = executors;
    }
}
