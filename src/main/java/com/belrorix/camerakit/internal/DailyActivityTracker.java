// The camera SDK session's daily activity tracker (behaviour read from the call shape in ProviderFactory4 kind 2 and
// its reader BaseSessionBuilder): what the session's daily activity task (the session details writer) works with, the
// app's context and JSON decoder, the folder it keeps the day's details in, the business event reporter it reports
// through, the clock it reads and the schedulers it runs on.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class DailyActivityTracker {
    public final Context context;
    public final JsonDecoder jsonDecoder;
    public final ValueConsumer reporter;
    public final LensStateHolder executors;
    public final Clock2 clock = Clock2.INSTANCE;
    /** The SDK's app-private folder, where the session details writer keeps the day's session details. */
    public final DirectoryProvider directoryProvider;
    /** Hands the day's session metric that the session details writer made on to the reporter. */
    public final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> detailsEmitter;

    public DailyActivityTracker(Context context, Object jsonDecoder, ValueConsumer reporter, LensStateHolder executors) {
        this.context = context;
        this.jsonDecoder = (JsonDecoder) jsonDecoder;
        this.directoryProvider = new DirectoryProvider(context, 0);
        this.detailsEmitter = (unit, details) -> {
            reporter.accept(details);
            return kotlin.Unit.INSTANCE;
        };
        this.reporter = reporter;
        this.executors = executors;
    }
}
