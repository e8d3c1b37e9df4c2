package app.coroutine;

import app.dispatch.TaggedHolder;

import android.net.http.HttpResponseCache;
import android.view.View;

import app.payments.analytics.PaymentAnalyticsTracker;

import app.checkout.EventHandler;

import com.cytatro.R;
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity;
import com.cytatro.cytatro.views.activities.MainActivity;
import com.google.android.gms.common.api.internal.d0_2;
import com.stripe.android.networking.PaymentAnalyticsEvent;

import collections.EmptyParams;

import composition.LocalValue;

import callbacks.CallbackHolder;

import app.cinema.ui.FilterFragment;

import flow.StateFlowHolder;

import session.TicketHolder;
import session.SessionTicket;
import session.BillboardPresenter;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.viewmodel2.CardListViewModel;

import observable.MutableState;
import observable.ObservableValue;

import app.screens.IeCardFragment;
import app.screens.SimpleFilterFragment;

import payment.PaymentViewModel;

import paymentsheet.PaymentSheetState;
import paymentsheet.PaymentSheetViewModel;
import paymentsheet.UpdateFlags;

import results.ResultChecks;

import app.checkout4.CandyBarSplashFragment;

import app.ui.views.ActivityDelegateFragment;
import views.FragmentHost;
import views.HostedFragment;

import systembars.Colors;
import app.systembars.NavigationBarColorController;
import systembars.NavigationBarHolder;

import graphics.Timeouts;

import analytics.AnalyticsSink;
import analytics.EventBuilder;

import dialogs.SimpleDialog;

import holders.StateHolder;

import sdk.SdkAppInfo;

import continuation.Continuation2;

import functions.Supplier;
import functions.SuspendFunction2;

import values.UnitValue;

import scope.LaunchScope;

import suspension.SuspendMarkers;

import lambdas.SuspendBlock;

import app.utils.LiveDataUtils;

import app.ui.ViewRef;

/**
 * Suspend block whose body is chosen by {@code caseIndex} and which acts on {@code target}.
 */
public final class SuspendAction extends SuspendBlock implements SuspendFunction2 {
    /**
     * Selects which body create, invoke and invokeSuspend run; the type held in target has to
     * match it, or the cast in that body throws ClassCastException.
     */
    public final int caseIndex;
    public final Object target;

    /**
     * Always builds a case 1 block, so the holder's primary must be an AnalyticsSink and its
     * secondary an EventBuilder.
     */
    public SuspendAction(TaggedHolder holder, Continuation2 completion) {
        super(2, completion);
        this.caseIndex = 1;
        PaymentAnalyticsEvent event = PaymentAnalyticsEvent.PaymentMethodCreate;
        target = holder;
    }

    /**
     * Returns a fresh block with the same caseIndex and target, bound to the new completion; value
     * is never read. Any index outside 0..17 falls to the default branch and comes back as 18.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (caseIndex) {
            case 0:
                return new SuspendAction((BaseFragment) target, completion, 0);
            case 1: {
                TaggedHolder holder = (TaggedHolder) target;
                PaymentAnalyticsEvent event = PaymentAnalyticsEvent.PaymentMethodCreate;
                return new SuspendAction(holder, completion);
            }
            case 2:
                return new SuspendAction((PaymentAnalyticsTracker) target, completion, 2);
            case 3:
                return new SuspendAction((TicketHolder) target, completion, 3);
            case 4:
                return new SuspendAction((EventHandler) target, completion, 4);
            case 5:
                return new SuspendAction((CallbackHolder) target, completion, 5);
            case 6:
                return new SuspendAction((FilterFragment) target, completion, 6);
            case 7:
                return new SuspendAction((CardListViewModel) target, completion, 7);
            case 8:
                return new SuspendAction((BillboardByCinemaMapActivity) target, completion, 8);
            case 9:
                return new SuspendAction((SimpleDialog) target, completion, 9);
            case 10:
                return new SuspendAction((d0_2) target, completion, 10);
            case 11:
                return new SuspendAction((StateHolder) target, completion, 11);
            case 12:
                return new SuspendAction((NavigationBarHolder) target, completion, 12);
            case 13:
                return new SuspendAction((BillboardPresenter) target, completion, 13);
            case 14:
                return new SuspendAction((IeCardFragment) target, completion, 14);
            case 15:
                return new SuspendAction((CandyBarSplashFragment) target, completion, 15);
            case 16:
                return new SuspendAction((PaymentViewModel) target, completion, 16);
            case 17:
                return new SuspendAction((PaymentSheetViewModel) target, completion, 17);
            default:
                return new SuspendAction((MutableState) target, completion, 18);
        }
    }

    /**
     * Builds a fresh copy and runs its body right away with Unit, so nothing is kept between
     * calls. Only cases 0 and 10 return what the body returns; every other case returns Unit
     * whatever the body yields.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                // Here p1 is cast to BaseFragment instead of LaunchScope, so the caller must pass
                // a BaseFragment as the first argument.
                return ((SuspendAction) create((BaseFragment) p1, (Continuation2) p2)).invokeSuspend(UnitValue.INSTANCE);
            case 1: {
                SuspendAction create = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit = UnitValue.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendAction create2 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit2 = UnitValue.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
            }
            case 3: {
                SuspendAction create3 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit3 = UnitValue.INSTANCE;
                create3.invokeSuspend(unit3);
                return unit3;
            }
            case 4: {
                SuspendAction create4 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit4 = UnitValue.INSTANCE;
                create4.invokeSuspend(unit4);
                return unit4;
            }
            case 5: {
                SuspendAction create5 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit5 = UnitValue.INSTANCE;
                create5.invokeSuspend(unit5);
                return unit5;
            }
            case 6: {
                SuspendAction create6 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit6 = UnitValue.INSTANCE;
                create6.invokeSuspend(unit6);
                return unit6;
            }
            case 7: {
                SuspendAction create7 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit7 = UnitValue.INSTANCE;
                create7.invokeSuspend(unit7);
                return unit7;
            }
            case 8: {
                SuspendAction create8 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit8 = UnitValue.INSTANCE;
                create8.invokeSuspend(unit8);
                return unit8;
            }
            case 9: {
                SuspendAction create9 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit9 = UnitValue.INSTANCE;
                create9.invokeSuspend(unit9);
                return unit9;
            }
            case 10:
                // Passes through the body's result, which is an SdkAppInfo or null.
                return ((SuspendAction) create((LaunchScope) p1, (Continuation2) p2)).invokeSuspend(UnitValue.INSTANCE);
            case 11: {
                SuspendAction create10 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit10 = UnitValue.INSTANCE;
                create10.invokeSuspend(unit10);
                return unit10;
            }
            case 12: {
                SuspendAction create11 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit11 = UnitValue.INSTANCE;
                create11.invokeSuspend(unit11);
                return unit11;
            }
            case 13: {
                SuspendAction create12 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit12 = UnitValue.INSTANCE;
                create12.invokeSuspend(unit12);
                return unit12;
            }
            case 14: {
                SuspendAction create13 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit13 = UnitValue.INSTANCE;
                create13.invokeSuspend(unit13);
                return unit13;
            }
            case 15: {
                SuspendAction create14 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit14 = UnitValue.INSTANCE;
                create14.invokeSuspend(unit14);
                return unit14;
            }
            case 16: {
                SuspendAction create15 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit15 = UnitValue.INSTANCE;
                create15.invokeSuspend(unit15);
                return unit15;
            }
            case 17: {
                SuspendAction create16 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit16 = UnitValue.INSTANCE;
                create16.invokeSuspend(unit16);
                return unit16;
            }
            default: {
                SuspendAction create17 = (SuspendAction) create((LaunchScope) p1, (Continuation2) p2);
                UnitValue unit17 = UnitValue.INSTANCE;
                create17.invokeSuspend(unit17);
                return unit17;
            }
        }
    }

    /**
     * No branch suspends, so each call finishes in one pass. Cases 0 and 10 return a value; the
     * rest return Unit.
     */
    @Override
    public final Object invokeSuspend(Object input) {
        try {
            int i = this.caseIndex;
            Float f = null;
            Object result = null;
            UnitValue unit = UnitValue.INSTANCE;
            Object target = this.target;
            switch (i) {
                case 0: {
        // Each body hands input to ResultChecks.throwOnFailure before it touches target.
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        // Returns the target fragment itself rather than Unit.
        return (BaseFragment) target;
    }
    case 1: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        TaggedHolder taggedHolder = (TaggedHolder) target;
        AnalyticsSink sink = (AnalyticsSink) taggedHolder.primary;
        EventBuilder builder = (EventBuilder) taggedHolder.secondary;
        PaymentAnalyticsEvent event = PaymentAnalyticsEvent.CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields;
        sink.send(builder.build(event, EmptyParams.INSTANCE));
        return unit;
    }
    case 2: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        PaymentAnalyticsTracker paymentAnalyticsTracker = (PaymentAnalyticsTracker) target;
        // Keeps the cache inside the app's cache directory, where the system may evict it.
        File cacheDir = new File(paymentAnalyticsTracker.context.getCacheDir(), "stripe_api_repository_cache");
        // 10485760 bytes is 10 * 1024 * 1024, a 10 MiB cap passed as the cache's maximum size.
        HttpResponseCache.install(cacheDir, 10485760L);
        return unit;
    }
    case 3: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        TicketHolder ticketHolder = (TicketHolder) target;
        // Target may be null in this case; the release is skipped then.
        if (ticketHolder != null) {
            ((SessionTicket) ticketHolder).release();
        }
        return unit;
    }
    case 4: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        StateFlowHolder stateFlowHolder0 = ((EventHandler) target).flagState;
        Boolean boolean0 = Boolean.TRUE;
        // getClass() acts as a null check, so a missing holder throws NullPointerException before
        // the update.
        stateFlowHolder0.getClass();
        stateFlowHolder0.updateState(null, boolean0);
        return unit;
    }
    case 5: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ((Function1) ((CallbackHolder) target).callback).invoke(null);
        return unit;
    }
    case 6: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        FilterFragment filterFragment = (FilterFragment) target;
        // The shared state is cleared even when no view is attached; only the back press depends
        // on the view.
        LiveDataUtils.clear(filterFragment.sharedViewModel.state);
        SimpleFilterFragment filterScreenView = (SimpleFilterFragment) (ViewRef) filterFragment.viewRef;
        if (filterScreenView != null) {
            ((ActivityDelegateFragment) filterScreenView).getBaseActivity().onBackPressed();
        }
        return unit;
    }
    case 7: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        LiveDataUtils.clear(((CardListViewModel) target).cards);
        return unit;
    }
    case 8: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ((BillboardByCinemaMapActivity) target).setToolbarTitle("Todo M\u00e9xico");
        return unit;
    }
    case 9: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ((SimpleDialog) target).show();
        return unit;
    }
    case 10: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        d0_2 preferencesOwner = (d0_2) target;
        // A missing version reads as 0.
        int i1 = preferencesOwner.o().getInt("app_version", 0);
        String string = preferencesOwner.o().getString("sdk_app_id", null);
        // result is still null here, so a missing sdk_app_id gives null even when a version is
        // stored.
        return string != null ? new SdkAppInfo(string, i1) : result;
    }
    case 11: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ((StateHolder) target).getClass();
        return unit;
    }
    case 12: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ((NavigationBarColorController) (NavigationBarHolder) target).setNavigationBarColor(Timeouts.defaultColor, Colors.defaultTransformer);
        return unit;
    }
    case 13: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        // Does nothing beyond the failure check.
        return unit;
    }
    case 14: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        HostedFragment ieCardFragment = (IeCardFragment) target;
        View background = null;
        FragmentHost host = ieCardFragment.host;
        // A non-null host has to be a MainActivity, or this cast throws.
        MainActivity mainActivity = host == null ? null : ((MainActivity) host);
        View toolbar = mainActivity == null ? null : mainActivity.toolbar;
        if (toolbar != null) {
            background = toolbar.findViewById(R.id.background_toolbar);
        }
        // Any missing link in host, activity, toolbar or background leaves result null and skips
        // the call below.
        if (background != null) {
            f = new Float(background.getAlpha());
            result = f;
        }
        // Runs only when the alpha is exactly 1.0f. A toolbar at 0.99f, part way through a fade,
        // leaves the call out.
        if (result != null && ((Float) result).floatValue() == 1.0f) {
            ieCardFragment.runOnMainLooper();
        }
        return unit;
    }
    case 15: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ((CandyBarSplashFragment) target).openCandyBarDetail();
        return unit;
    }
    case 16: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ((PaymentViewModel) target).refresh();
        return unit;
    }
    case 17: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        StateFlowHolder stateFlowHolder1 = ((PaymentSheetViewModel) target).stateFlow;
        // The current state is copied with the shown arguments and written back whole, not changed
        // in place.
        PaymentSheetState paymentSheetState = PaymentSheetState.copy((PaymentSheetState) stateFlowHolder1.getValue(), null, null, null, null, false, null, 447);
        // Null-checks the holder before the write, as in case 4.
        stateFlowHolder1.getClass();
        stateFlowHolder1.updateState(null, paymentSheetState);
        return unit;
    }
    default: {
        SuspendMarkers coroutineSingletons0 = SuspendMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(input);
        ObservableValue observableValue = (MutableState) target;
        LocalValue localValue = UpdateFlags.defaultLocal;
        ((Supplier) observableValue.getValue()).invoke();
        return unit;
    }
}
}catch(
            Throwable th0){
            // Every throwable, checked ones included, is rethrown unchanged. sneakyThrow never
            // returns, so this throw is only there to satisfy the compiler.
            throw sneakyThrow(th0);
            }
            }

/**
 * The caller must pair index with a target of the type that index's body casts to; nothing checks
 * this here.
 */
public SuspendAction(Object target, final Continuation2 completion, int index) {
        super(2,completion);
        this.caseIndex=index;
        this.target=target;
        }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so the declared RuntimeException
        // return value is never produced.
        throw (T) thrown;
    }
        }
