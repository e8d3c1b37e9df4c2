/*
 * Assembles an observable lens state in its constructor and returns it from getValue. Dispatcher
 * output is run on the logger provider's scheduler and passed through a DispatchingObserver bound
 * to this holder. It is then mapped on the background context with an empty-list fallback and
 * shared together with an initial empty list.
 */
package com.belrorix.camerakit.internal;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

public final class ResultHolder implements LazyValue {

    public final Function0 cacheDirProvider;

    public final Object processor;

    public final Lazy lazyValue;

    public final LensObservable state;

    public ResultHolder(ValueProvider3 dispatcherProvider, LibraryInfo lensResourceResolverFactory, ApplicationInfo2 lensResourceFetcher, LensStateHolder lensSchedulers, SingleSupplier loggerProvider, Function0 cacheDirProvider) {
        this.cacheDirProvider = cacheDirProvider;
        // The processor is created once per holder with kind 3 and ProviderKind.CACHE_PROVIDER.
        this.processor = SharedUtils.createProcessor(3, ProviderKind.CACHE_PROVIDER);
        ProviderFunction function = new ProviderFunction(this, 0);
        // lazyValue wraps a ProviderFunction over this holder, so its value is computed only when
        // first asked for.
        this.lazyValue = new Lazy(function);
        DispatchCallable callable = new DispatchCallable(dispatcherProvider, 11);
        SourceObservable source = new SourceObservable(callable, 0);
        UriRequestDispatcher dispatcher = new UriRequestDispatcher(this, lensSchedulers, lensResourceResolverFactory, lensResourceFetcher, 13);
        Observer observer = new DispatchOperator(0, source, dispatcher).runOn(loggerProvider.getScheduler());
        DeferredStream stream = new DeferredStream(observer, 6);
        // The DispatchingObserver receives both the schedulers and this holder, so results flow
        // back through the holder.
        Observable3 observable = new OperatorSubscriber(stream, 6).subscribeWith(new DispatchingObserver(2, lensSchedulers, this));
        EmptyList emptyList;
        // The same EmptyList.INSTANCE is used as the fallback result and as the first value given
        // to select.
        ConstantCallable fallback = new ConstantCallable(emptyList = EmptyList.INSTANCE);
        BufferedOperator mapped = new ObservableDispatchOperator(observable, fallback, 5).runOn(ExecutionContexts.BACKGROUND);
        Observable2 shared = Observable3.select(Observable3.just(emptyList), mapped).share();
        ValueConsumer config = SharedUtils.poolOfEight;
        // state pairs the shared stream with SharedUtils.poolOfEight. getValue returns this object
        // unchanged on every call.
        this.state = new LensObservable(shared, config);
    }

    @Override
    public final Object getValue() {
        return this.state;
    }
}
