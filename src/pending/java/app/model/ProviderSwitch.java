/*
 * Injection factory whose get returns a fixed value chosen by kind. The values are boxed booleans,
 * shared singletons checked for null, newly built presenters and builders, dispatchers, a task
 * context, and one-element sets of tag strings. No state is kept beyond kind, so every get on the
 * same instance yields a value of the same kind.
 */
package app.model;

import adapters.Adapter;
import builders.Builder;
import com.stripe.android.paymentsheet.analytics.EventReporter$Mode;
import config.ConfigHolder;
import context.TaskContext;
import debug.CinemaArea;
import defaults.Defaults;
import dispatchers.DefaultDispatcher;
import dispatchers.TaskDispatcher;
import effects.ImageEffect;
import inject.Factory;
import modes.Variant;
import nav.BillboardPresenter;
import app.payments.SupportedApiVersions;
import paymentsheet.ModeHolder;
import reporting.Reporter;
import schedulers.DispatcherHolder;
import seats.SeatRowViewModel;
import kotlin.jvm.internal.Intrinsics;
import workers.ContextDefaults;

import java.util.Set;

public final class ProviderSwitch implements Factory {
    // Selects which value get() provides.
    public final int kind;

    public ProviderSwitch(int i) {
        this.kind = i;
    }

    @Override // inject.Factory
    public final Object get() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Kinds 0, 2, 4, 8, 14, 17, 20 and 21 return false, autoboxed to Boolean.
                return false;
            case 1:
                {
                    // Kinds 1, 5, 10, 19 and 28 all return CinemaArea.INSTANCE, and checkNotNull
                    // throws NullPointerException if it is null.
                    CinemaArea area = CinemaArea.INSTANCE;
                    Intrinsics.checkNotNull(area);
                    return area;
                }
            case 2:
                return false;
            case 3:
                {
                    // Read only to initialize the holder class.
                    TaskDispatcher mainDispatcher = DispatcherHolder.main;
                    // Kinds 3 and 26 both return DefaultDispatcher.create after the same null
                    // check.
                    DefaultDispatcher defaultDispatcher = DefaultDispatcher.create;
                    Intrinsics.checkNotNull(defaultDispatcher);
                    return defaultDispatcher;
                }
            case 4:
                return false;
            case 5:
                {
                    CinemaArea area = CinemaArea.INSTANCE;
                    Intrinsics.checkNotNull(area);
                    return area;
                }
            case 6:
                {
                    // Calls SeatRowViewModel.provider.get() first, and since
                    // Boolean.FALSE.booleanValue() is false, the result is always
                    // Variant.secondary.
                    SeatRowViewModel.provider.get();
                    return Boolean.FALSE.booleanValue() ? Variant.primary : Variant.secondary;
                }
            case 7:
                // Kinds 7, 18 and 24 each return a set built by ImageEffect.setOf from one tag
                // string.
                return (Set) ImageEffect.setOf("CustomerSheet");
            case 8:
                return false;
            case 9:
                // Returns the same tag string that kind 7 puts in its set.
                return "CustomerSheet";
            case 10:
                {
                    CinemaArea area = CinemaArea.INSTANCE;
                    Intrinsics.checkNotNull(area);
                    return area;
                }
            case 11:
                {
                    Reporter reporter = Reporter.INSTANCE;
                    Intrinsics.checkNotNull(reporter);
                    return reporter;
                }
            case 12:
                // Kinds 12, 13, 15, 16 and 22 build a new object on every call rather than
                // returning a shared one.
                return new SupportedApiVersions();
            case 13:
                return new ConfigHolder(Defaults.DEFAULT);
            case 14:
                return false;
            case 15:
                {
                    Builder builder = new Builder();
                    ModeHolder modeHolder = ModeHolder.INSTANCE;
                    // Pairs a new Builder with the shared ModeHolder.INSTANCE.
                    return new Adapter(builder, modeHolder);
                }
            case 16:
                return new BillboardPresenter();
            case 17:
                return false;
            case 18:
                return (Set) ImageEffect.setOf("PaymentElement.Autocomplete");
            case 19:
                {
                    CinemaArea area = CinemaArea.INSTANCE;
                    Intrinsics.checkNotNull(area);
                    return area;
                }
            case 20:
                return false;
            case 21:
                return false;
            case 22:
                return new Builder();
            case 23:
                return EventReporter$Mode.Complete;
            case 24:
                return (Set) ImageEffect.setOf("PaymentSheet");
            case 25:
                {
                    // Read only to initialize the holder class.
                    TaskDispatcher mainDispatcher = DispatcherHolder.main;
                    // Returns ContextDefaults.defaultContext, null-checked, after reading
                    // DispatcherHolder.main as kinds 3 and 26 do.
                    TaskContext context = ContextDefaults.defaultContext;
                    Intrinsics.checkNotNull(context);
                    return context;
                }
            case 26:
                {
                    // Read only to initialize the holder class.
                    TaskDispatcher mainDispatcher = DispatcherHolder.main;
                    DefaultDispatcher defaultDispatcher = DefaultDispatcher.create;
                    Intrinsics.checkNotNull(defaultDispatcher);
                    return defaultDispatcher;
                }
            case 27:
                // Kind 27 is the only case that returns true.
                return true;
            case 28:
                {
                    CinemaArea area = CinemaArea.INSTANCE;
                    Intrinsics.checkNotNull(area);
                    return area;
                }
            default:
                // Any kind above 28 or below 0 also yields false.
                return false;
        }
    }

    /**
     * obj is not stored and only i reaches kind, so this behaves like the one-argument
     * constructor.
     */
    public ProviderSwitch(Object obj, int i) {
        this.kind = i;
    }
}
