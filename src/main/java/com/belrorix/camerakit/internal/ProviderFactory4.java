// The camera SDK session graph's providers of two session services, chosen by kind (behaviour read from the call shape
// in CameraComponents and the readers of what they give): kind 1 the app's vendor id, read (or made on first use) from
// the app's content folder off the caller's thread, as the one-value source DependencyProvider's TaskRequest takes;
// kind 2 the session's daily activity tracker.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ProviderFactory4 implements ValueProvider2 {
    public final int kind;
    public final ValueProvider2 first;
    public final ValueProvider2 second;
    public final ValueProvider2 third;
    public final ValueProvider2 fourth;

    public ProviderFactory4(int kind, ValueProvider2 first, ValueProvider2 second, ValueProvider2 third, ValueProvider2 fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        Context context = (Context) first.get();
        switch (kind) {
            case 1: {
                ConfigFactory schedulers = (ConfigFactory) second.get();
                LensStateHolder qualifiedSchedulers = new LensStateHolder(new EventRequest("AppVendorId"), schedulers.uri);
                DispatchCallable readVendorId = new DispatchCallable(new DirectoryProvider(context, 0), 1);
                return new SourceObservable(readVendorId, 0).subscribeOn(qualifiedSchedulers.fileScheduler);
            }
            default: {
                Object jsonDecoder = second.get();
                ValueConsumer reporter = (ValueConsumer) third.get();
                ConfigFactory schedulers = (ConfigFactory) fourth.get();
                return new DailyActivityTracker(context, jsonDecoder, reporter, new LensStateHolder(new EventRequest("DailyActivityTracker"), schedulers.uri));
            }
        }
    }
}
