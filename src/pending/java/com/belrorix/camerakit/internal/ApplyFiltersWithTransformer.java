/*
 * Transforms a list of inputs by mapping every element through a FilterCallback and then applying
 * the filter applicator. execute does this synchronously: it streams the list, collects the mapped
 * elements into a buffer, blocks for the collected list, and passes it to
 * filterApplicator.applier(). transformInputs builds the same mapping lazily as a deferred
 * observable, wrapped with a Triple of this, the filters result and the transformer. Equality,
 * hashing and toString are based on the two fields.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ApplyFiltersWithTransformer implements InputTransformer {

    public final FilterApplicator filterApplicator;

    public final Transformer transformer;

    public ApplyFiltersWithTransformer(FilterApplicator filterApplicator, Transformer transformer) {
        Intrinsics.checkNotNullParameter(filterApplicator, "filterApplicator");
        this.filterApplicator = filterApplicator;
        this.transformer = transformer;
    }

    @Override
    public final Object execute(Object input) {
        try {
            List list = (List) input;
            Intrinsics.checkNotNullParameter(list, "input");
            // The input list is streamed as a DeferredStream, kind 4. The mapper is FilterCallback
            // kind 0, whereas transformInputs uses kind 1.
            Observable3 source = new DeferredStream(list, 4);
            FilterCallback mapper = new FilterCallback(this, 0);
            // 16 is validated as the capacity hint and then used as the initial size of the
            // collecting buffer.
            Logger2.checkPositive(16, "capacityHint");
            BlockingResultObserver resultObserver = new BlockingResultObserver(1);
            // Breaking out of subscribed leads to blockingGet. Breaking out of failed leads to the
            // wrapping of the error into a NullPointerException with the message "subscribeActual
            // failed".
            subscribed: {
                Throwable e;
                failed: {
                    ArrayList buffer;
                    NullPointerException e1;
                    try {
                        buffer = new ArrayList<>(16);
                        StacklessException terminated = ExceptionHelper.TERMINATED;
                    } catch (Throwable e2) {
                        try {
                            Checks.throwIfFatal(e2);
                            resultObserver.onSubscribe(EmptyDisposable.INSTANCE);
                            resultObserver.onError(e2);
                            break subscribed;
                        } catch (NullPointerException e3) {
                            e1 = e3;
                            throw e1;
                        } catch (Throwable e3) {
                            e = e3;
                            break failed;
                        }
                    }
                    try {
                        CollectingObserver collector = new CollectingObserver(2, resultObserver, buffer);
                        try {
                            // Each element passes through MapObserver with the mapper, then into
                            // the CollectingObserver, which fills the buffer and hands the list to
                            // resultObserver.
                            source.subscribe(new MapObserver(collector, mapper, 1));
                            break subscribed;
                        } catch (NullPointerException e2) {
                            throw e2;
                        } catch (Throwable e2) {
                            // A non-fatal failure inside subscribe is reported to Plugins.onError
                            // and then rethrown as a NullPointerException that carries it as the
                            // cause.
                            Checks.throwIfFatal(e2);
                            Plugins.onError(e2);
                            Throwable e3 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            e3.initCause(e2);
                            throw e3;
                        }
                    } catch (NullPointerException e2) {
                        e1 = e2;
                        throw e1;
                    } catch (Throwable e2) {
                        e = e2;
                    }
                }
                Checks.throwIfFatal(e);
                Throwable e1 = new NullPointerException("subscribeActual failed");
                e1.initCause(e);
                throw e1;
            }
            // Blocks the calling thread until the collected list, or an error, arrives.
            Object result = resultObserver.blockingGet();
            Intrinsics.checkNotNullExpressionValue(result, "override fun execute(inp\u2026e(transformedInput)\n    }");
            List transformedInput = (List) result;
            // The applier's result is cast to List. For an empty input list, the applier receives
            // an empty list.
            return (List) this.filterApplicator.applier().apply(transformedInput);
        } catch (Throwable undeclared) {
            // Lets checked throwables from the pipeline escape execute without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplyFiltersWithTransformer)) {
            return false;
        }
        ApplyFiltersWithTransformer applyFiltersWithTransformer = (ApplyFiltersWithTransformer) other;
        if (!Intrinsics.areEqual(this.filterApplicator, applyFiltersWithTransformer.filterApplicator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformer, applyFiltersWithTransformer.transformer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a filterApplicator hash of 2 and a transformer hash of 5 give 2 * 31 + 5 = 67.
        int hashCode = this.filterApplicator.hashCode() * 31;
        return this.transformer.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "ApplyFiltersWithTransformer(filterApplicator=" + this.filterApplicator + ", transformer=" + this.transformer + ')';
    }

    @Override
    public final Object applyTo(EmptySingleton input) {
        // The input is cast through Object to List and handed to execute.
        return (List) this.execute((List) (Object) input);
    }

    @Override
    public final Observable3 timeout(long duration, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // The duration is ignored, and the same empty observable is always returned.
        return EmptyObservable.INSTANCE;
    }

    @Override
    public final Observable4 transformInputs(Object value, ValueProvider3 updatedFiltersResult, Consumer2 transformer) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "input");
        DeferredStream listObservable = new DeferredStream(list, 4);
        FilterCallback callback = new FilterCallback(this, 1);
        // Nothing runs here. The list is only subscribed when the returned HandlerWrapper is
        // subscribed.
        ObservableDispatchOperator dispatchOperator = new ObservableDispatchOperator(listObservable, callback, 2);
        Logger2.checkPositive(16, "capacityHint");
        DeferredObservable after = new DeferredObservable(dispatchOperator);
        Triple adapter = new Triple(this, updatedFiltersResult, transformer);
        return new HandlerWrapper(after, adapter, 1);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
