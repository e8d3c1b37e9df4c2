/*
 * Provider that builds a new object from three other providers on every get call, with kind
 * choosing the object. Kind 0 assembles a ScheduledUseCase, and every other kind assembles a
 * PersistenceLaunchProvider. Nothing is cached, so each call asks all three providers again.
 */
package com.belrorix.camerakit.internal;

public final class DependencyFactory implements ValueProvider2 {

    public final int kind;

    public final ValueProvider2 first;

    public final ValueProvider2 second;

    public final ValueProvider2 third;

    public DependencyFactory(ValueProvider2 first, ValueProvider2 second, ValueProvider2 third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The casts fix what each provider must supply. A wrong type throws
                // ClassCastException before any null check runs.
                LensStateHolder qualifiedSchedulers = (LensStateHolder) this.first.get();
                Observable3 viewProvider = (Observable3) this.second.get();
                StreamHolder useCase = (StreamHolder) this.third.get();
                // Null checks run only after all three get calls have completed. The
                // ScheduledUseCase constructor takes the values in a different order than the
                // providers.
                Preconditions.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                Preconditions.checkNotNullParameter(viewProvider, "viewProvider");
                Preconditions.checkNotNullParameter(useCase, "useCase");
                return new ScheduledUseCase(viewProvider, useCase, qualifiedSchedulers);
            }
            default: {
                PersistenceRepository repository = (PersistenceRepository) this.first.get();
                GroupRepositoryProvider provider = (GroupRepositoryProvider) this.second.get();
                Observable3 observable3 = (Observable3) this.third.get();
                Preconditions.checkNotNullParameter(repository, "persistenceRepository");
                Preconditions.checkNotNullParameter(provider, "launchParamsProvider");
                Preconditions.checkNotNullParameter(observable3, "userDataObservable");
                return new PersistenceLaunchProvider(repository, provider, observable3);
            }
        }
    }
}
