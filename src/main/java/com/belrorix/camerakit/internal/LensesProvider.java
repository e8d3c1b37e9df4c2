// The camera SDK's provider of lens-component plug-ins (minified, merged by kind). Behaviour read from the call shape:
// kind 3 (LazyStatSource's tracing graph) gives the builder of the media use case's plug-in when tracing is enabled,
// else the no-op builder; kind 9 (LensesContentCache's cacheWarmer) gives a listener that hands each resource
// request to the lens set's resolver.
package com.belrorix.camerakit.internal;

public final class LensesProvider implements ValueProvider2 {
    public final int kind;
    public final ValueProvider2 first;
    public final ValueProvider2 second;
    public final ValueProvider2 third;

    public LensesProvider(int kind, OptionsHolder first, ValueProvider2 second, ValueProvider2 third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public LensesProvider(ValueProvider2 first, ValueProvider2 second, ValueProvider2 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3: {
                boolean enabled = ((Boolean) ((OptionsHolder) this.first).value).booleanValue();
                final StreamHolder useCase = (StreamHolder) this.second.get();
                final Observable3 views = (Observable3) this.third.get();
                Preconditions.checkNotNullParameter(useCase, "useCase");
                Preconditions.checkNotNullParameter(views, "viewProvider");
                if (!enabled) {
                    return BaseScheduler.EMPTY;
                }
                // The plug-in's lens stream is the provided views; its status runs that stream until disposed.
                return new DeferredBuilder(new ScreenStateSource() {
                    @Override
                    public Observable3 getLensStream() {
                        return views;
                    }

                    @Override
                    public Cancellable3 getStatus() {
                        return views.subscribeCallbacks(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
                    }
                }, 3);
            }
            default: {
                JsonDecoder decoder = (JsonDecoder) this.first.get();
                ConfigFactory configFactory = (ConfigFactory) this.second.get();
                final ResourceFactory resolver = (ResourceFactory) this.third.get();
                Preconditions.checkNotNullParameter(decoder, "jsonDecoder");
                Preconditions.checkNotNullParameter(configFactory, "configFactory");
                Preconditions.checkNotNullParameter(resolver, "resourceResolver");
                return (ExtendedListener) request -> resolver.createRequest((ResourceRequest) request);
            }
        }
    }
}
