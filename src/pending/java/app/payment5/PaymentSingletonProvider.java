/*
 * Factory whose id, fixed at construction, picks one branch of get on every call. Branches return
 * constants, fresh objects or the result of launching on the IO dispatcher. Nothing is cached, so
 * branches that create objects return a new one per call.
 */
package app.payment5;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import launcher.CoroutineLauncher;
import launcher.DispatcherRegistry;

import java.util.Set;

import app.catalog.IoDispatcher;

import scheduler.BackgroundScheduler;

import effects.ImageEffect;

import app.sheet.di.LazySheetHolder;

import parcel.ParcelSettings;
import parcel.PaymentConstraintViewModel;

import debug.DebugSettings;

import mainthread.MainThreadContext;

import kotlin.jvm.internal.Intrinsics;

import provision.InstanceFactory;

public final class PaymentSingletonProvider implements InstanceFactory {
    public final int id;

    public PaymentSingletonProvider(int fieldId) {
        this.id = fieldId;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return EventReporter.Mode.Embedded;
            case 1:
                // The cast only checks the runtime type, so fromKeys must return a Set or this
                // throws ClassCastException.
                return (Set) ImageEffect.fromKeys("EmbeddedPaymentElement");
            case 2: {
                // read only so that the registry class gets initialized
                BackgroundScheduler defaultScheduler = DispatcherRegistry.defaultScheduler;
                MainThreadContext launchWorker = IoDispatcher.dispatcher;
                // checkNotNull throws NullPointerException if the dispatcher is null, rather than
                // returning null.
                Intrinsics.checkNotNull(launchWorker);
                return launchWorker;
            }
            case 3:
                return new LazySheetHolder();
            case 4: {
                // As in case 2, this read initializes the registry class before the IO dispatcher
                // is used. Cases 4 and 5 are identical and call launch anew on each get.
                BackgroundScheduler defaultScheduler = DispatcherRegistry.defaultScheduler;
                return CoroutineLauncher.launch(IoDispatcher.dispatcher);
            }
            case 5: {
                BackgroundScheduler defaultScheduler = DispatcherRegistry.defaultScheduler;
                return CoroutineLauncher.launch(IoDispatcher.dispatcher);
            }
            case 6: {
                DebugSettings mainThreadValidator = DebugSettings.DEFAULT;
                Intrinsics.checkNotNull(mainThreadValidator);
                return mainThreadValidator;
            }
            case 7:
                return false;
            case 8: {
                    PaymentConstraintViewModel recordActivity = new PaymentConstraintViewModel();
                    // stop is set before the object is returned, so the caller receives it with
                    // stop already true.
                    recordActivity.stop = true;
                    return recordActivity;
                }
            case 9:
                return new ParcelSettings();
            case 10:
                return false;
            // Ids 7 and 10, and any id outside 0 to 10, all yield boxed false.
            default:
                return false;
        }
    }
}
