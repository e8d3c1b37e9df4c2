/*
 * Serves one of several fixed values from get(), chosen by the index given at construction: null,
 * an unconfined dispatcher, booleans, a provider over a shared source, a debug logger, a reporting
 * mode, the first registry entry or a set looked up by key. Nothing is cached, so each call
 * evaluates its case again.
 */
package app.payment;

import app.concurrent.Dispatchers;

import app.debug.DebugLogger;

import app.effects.ImageEffect;

import app.inject.Factory;

import app.locales.Registry;

import app.scheduler.CoroutineDispatcher;
import app.scheduler.UnconfinedDispatcher;

import app.ui2.WrapperProvider;
import app.ui2.WrapperSource;

import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.paymentsheet.analytics.EventReporter$Mode;

import java.util.Set;

public final class ValueSupplier implements Factory {
    /**
     * Fixed at construction, it alone selects the branch taken in get().
     */
    private final int index;

    public ValueSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return null;
            case 1: {
                CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                UnconfinedDispatcher dispatcher = UnconfinedDispatcher.INSTANCE;
                // Throws instead of returning null if the singleton is unset.
                Intrinsics.checkNotNull(dispatcher);
                return dispatcher;
            }
            case 2:
                return Boolean.TRUE;
            case 3:
                // A new provider is built on every call, around the same shared source.
                return new WrapperProvider(WrapperSource.INSTANCE
                );
            case 4: {
                DebugLogger logger = DebugLogger.INSTANCE;
                // Same null guard as in case 1.
                Intrinsics.checkNotNull(logger);
                return logger;
            }
            case 5:
                return EventReporter$Mode.Custom;
            case 6:
                Registry registry =
                        Registry.current();
                // An empty registry yields null instead of letting get(0) throw.
                if (registry.entries.isEmpty()) {
                    registry = null;
                }

                // With entries [a, b] this returns a; only the first entry is ever used.
                return registry != null ? registry.entries.get(0) : null;
            case 7:
                // The cast is unchecked. A non-Set result fails only when it is read as a Set.
                return (Set) ImageEffect.lookup("PaymentSheet");
            // Reached by index 8 and by any index not listed above.
            default:
                return Boolean.FALSE;
        }
    }
}
