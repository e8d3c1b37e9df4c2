/*
 * Packs many small suspend bodies into one SuspendLambda of arity two. caseIndex chooses the body,
 * and each body acts on the single target object. A caller goes through invoke, which calls create
 * to build a fresh instance with the same caseIndex and target bound to the given continuation,
 * then runs invokeSuspend on it with Unit. Each body first hands its input to
 * ResultKt.throwOnFailure, then does one step on target, such as sending an analytics request,
 * installing an HTTP response cache, setting a state flow value, clearing card data or updating
 * the UI. No body returns the suspended marker, so each call finishes in one pass.
 */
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

import collections.EmptyMap;

import composition.LocalValue;

import callbacks.CallbackHolder;

import app.cinema.ui.FilterFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import session.TicketHolder;
import session.SessionTicket;
import session.BillboardPresenter;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.viewmodel2.CardListViewModel;

import x1.MutableState;

import app.screens.IeCardFragment;
import app.screens.SimpleFilterFragment;

import app.payment.PaymentViewModel;

import paymentsheet.PaymentSheetState;
import paymentsheet.PaymentSheetViewModel;
import paymentsheet.UpdateFlags;

import kotlin.ResultKt;

import app.checkout4.CandyBarSplashFragment;

import app.ui.views.ActivityDelegateFragment;
import app.ui.views.ActivityHost;
import app.ui.views.BaseFragment;

import app.systembars.ColorTransformer;
import app.systembars.NavigationBarColorController;
import app.systembars.SystemBarsController;

import graphics.Timeouts;

import reporting.AnalyticsRequestExecutor;
import reporting.AnalyticsRequestFactory;

import dialogs.SimpleDialog;

import holders.StateHolder;

import sdk.SdkAppInfo;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.utils.LiveDataUtils;

import app.ui.ViewRef;

/**
 * Suspend block whose body is chosen by {@code caseIndex} and which acts on {@code target}.
 */
public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend. The type of target must match what
     * that body casts to, or a ClassCastException is thrown when it runs. Values outside 0 to 17
     * all fall to the default branch.
     */
    public final int caseIndex;
    /**
     * Holds the only state a body acts on. create passes it on unchanged, so every instance made
     * from one shares the same target.
     */
    public final Object target;

    /**
     * Always builds body 1, whose holder must carry the analytics executor in its primary slot and
     * the request factory in its secondary slot.
     */
    public SuspendAction(TaggedHolder holder, Continuation completion) {
        // Arity 2 matches the two-argument invoke below.
        super(2, completion);
        this.caseIndex = 1;
        PaymentAnalyticsEvent event = PaymentAnalyticsEvent.PaymentMethodCreate;
        target = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Rebuilds an instance with the same caseIndex and target for the new continuation. The
        // value argument is ignored in every branch, so the scope or fragment passed to invoke
        // never reaches the body.
        switch (caseIndex) {
            case 0:
                return new SuspendAction((BaseFragment) target, completion, 0);
            // Case 1 goes through the two-argument constructor, which sets caseIndex to 1 by
            // itself.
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
                return new SuspendAction((SystemBarsController) target, completion, 12);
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
            // Any caseIndex not listed is rebuilt with 18, so a later run lands in the default
            // branch again; for example, an index of 25 comes back as 18.
            default:
                return new SuspendAction((MutableState) target, completion, 18);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only branches 0 and 10 pass on what invokeSuspend returns: the target fragment, or an
        // SdkAppInfo or null. Every other branch drops that value and returns Unit.
        switch (caseIndex) {
            case 0:
                // Here p1 is cast to BaseFragment instead of CoroutineScope, so the caller must pass
                // a BaseFragment as the first argument.
                return ((SuspendAction) create((BaseFragment) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                SuspendAction create = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendAction create2 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
            }
            case 3: {
                SuspendAction create3 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit3 = Unit.INSTANCE;
                create3.invokeSuspend(unit3);
                return unit3;
            }
            case 4: {
                SuspendAction create4 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit4 = Unit.INSTANCE;
                create4.invokeSuspend(unit4);
                return unit4;
            }
            case 5: {
                SuspendAction create5 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit5 = Unit.INSTANCE;
                create5.invokeSuspend(unit5);
                return unit5;
            }
            case 6: {
                SuspendAction create6 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit6 = Unit.INSTANCE;
                create6.invokeSuspend(unit6);
                return unit6;
            }
            case 7: {
                SuspendAction create7 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit7 = Unit.INSTANCE;
                create7.invokeSuspend(unit7);
                return unit7;
            }
            case 8: {
                SuspendAction create8 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit8 = Unit.INSTANCE;
                create8.invokeSuspend(unit8);
                return unit8;
            }
            case 9: {
                SuspendAction create9 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit9 = Unit.INSTANCE;
                create9.invokeSuspend(unit9);
                return unit9;
            }
            // Returning the body's value lets the caller receive the SdkAppInfo built from the
            // stored id and version, or null when no id is stored.
            case 10:
                return ((SuspendAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 11: {
                SuspendAction create10 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit10 = Unit.INSTANCE;
                create10.invokeSuspend(unit10);
                return unit10;
            }
            case 12: {
                SuspendAction create11 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit11 = Unit.INSTANCE;
                create11.invokeSuspend(unit11);
                return unit11;
            }
            case 13: {
                SuspendAction create12 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit12 = Unit.INSTANCE;
                create12.invokeSuspend(unit12);
                return unit12;
            }
            case 14: {
                SuspendAction create13 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit13 = Unit.INSTANCE;
                create13.invokeSuspend(unit13);
                return unit13;
            }
            case 15: {
                SuspendAction create14 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit14 = Unit.INSTANCE;
                create14.invokeSuspend(unit14);
                return unit14;
            }
            case 16: {
                SuspendAction create15 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit15 = Unit.INSTANCE;
                create15.invokeSuspend(unit15);
                return unit15;
            }
            case 17: {
                SuspendAction create16 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit16 = Unit.INSTANCE;
                create16.invokeSuspend(unit16);
                return unit16;
            }
            default: {
                SuspendAction create17 = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit17 = Unit.INSTANCE;
                create17.invokeSuspend(unit17);
                return unit17;
            }
        }
    }

    /**
     * Runs the body for caseIndex once and returns its value. f and result start as null; only
     * body 14 sets them, and body 10 returns result as its null fallback.
     */
    @Override
    public final Object invokeSuspend(Object input) {
        try {
            int i = this.caseIndex;
            Float f = null;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            switch (i) {
                case 0: {
        // Each body hands input to ResultKt.throwOnFailure before it touches target.
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        // Body 0 does nothing but hand the target fragment back as the result.
        return (BaseFragment) target;
    }
    case 1: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        TaggedHolder taggedHolder = (TaggedHolder) target;
        // The holder's primary slot is read as the executor and its secondary slot as the factory,
        // so swapping them makes these casts throw.
        AnalyticsRequestExecutor sink = (AnalyticsRequestExecutor) taggedHolder.primary;
        AnalyticsRequestFactory builder = (AnalyticsRequestFactory) taggedHolder.secondary;
        PaymentAnalyticsEvent event = PaymentAnalyticsEvent.CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields;
        // The request is built from the fixed event with an empty parameter map and handed to the
        // executor. Nothing is returned from it.
        sink.executeAsync(builder.createRequest(event, EmptyMap.INSTANCE));
        return unit;
    }
    case 2: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        PaymentAnalyticsTracker paymentAnalyticsTracker = (PaymentAnalyticsTracker) target;
        // The cache directory is stripe_api_repository_cache, under the cache directory of the
        // tracker's context.
        File cacheDir = new File(paymentAnalyticsTracker.context.getCacheDir(), "stripe_api_repository_cache");
        // HttpResponseCache.install takes the size cap in bytes, here 10485760.
        HttpResponseCache.install(cacheDir, 10485760L);
        return unit;
    }
    case 3: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        TicketHolder ticketHolder = (TicketHolder) target;
        // A null holder is skipped. A non-null holder must be a SessionTicket for release to run,
        // or the cast throws.
        if (ticketHolder != null) {
            ((SessionTicket) ticketHolder).release();
        }
        return unit;
    }
    case 4: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        MutableStateFlow stateFlowHolder0 = ((EventHandler) target).flagState;
        Boolean boolean0 = Boolean.TRUE;
        stateFlowHolder0.getClass();
        // A MutableStateFlow only notifies collectors when the new value differs from the one it
        // holds, so setting TRUE twice in a row emits once.
        stateFlowHolder0.setValue(boolean0);
        return unit;
    }
    // Body 5 invokes the holder's callback once, with null as its only argument.
    case 5: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((Function1) ((CallbackHolder) target).callback).invoke(null);
        return unit;
    }
    case 6: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        FilterFragment filterFragment = (FilterFragment) target;
        // Cards in the shared view model are cleared first, so they end up empty even when no
        // screen view is attached.
        LiveDataUtils.clear(filterFragment.getSharedViewModel().cards);
        SimpleFilterFragment filterScreenView = (SimpleFilterFragment) (ViewRef) filterFragment.b;
        // When b is null the back press is skipped and only the cards are cleared. When b is not
        // null, it must also be an ActivityDelegateFragment for the back press to run.
        if (filterScreenView != null) {
            ((ActivityDelegateFragment) filterScreenView).getBaseActivity().onBackPressed();
        }
        return unit;
    }
    case 7: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        LiveDataUtils.clear(((CardListViewModel) target).cards);
        return unit;
    }
    // Body 8 only sets the map activity's toolbar title to a fixed text.
    case 8: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((BillboardByCinemaMapActivity) target).setToolbarTitle("Todo M\u00e9xico");
        return unit;
    }
    case 9: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((SimpleDialog) target).show();
        return unit;
    }
    case 10: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        d0_2 preferencesOwner = (d0_2) target;
        // Reads an int under app_version and a string under sdk_app_id through the object returned
        // by o(), passing 0 and null as the defaults.
        int i1 = preferencesOwner.o().getInt("app_version", 0);
        String string = preferencesOwner.o().getString("sdk_app_id", null);
        // An SdkAppInfo is built only when the id is present, and the version inside it may still
        // be 0. A missing id yields null.
        return string != null ? new SdkAppInfo(string, i1) : result;
    }
    case 11: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((StateHolder) target).getClass();
        return unit;
    }
    // Body 12 sets the navigation bar to Timeouts.defaultColor with ColorTransformer. The target
    // must also be a NavigationBarColorController, or the cast throws.
    case 12: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((NavigationBarColorController) (SystemBarsController) target).setNavigationBarColor(Timeouts.defaultColor, ColorTransformer.INSTANCE);
        return unit;
    }
    case 13: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        return unit;
    }
    case 14: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        BaseFragment ieCardFragment = (IeCardFragment) target;
        View background = null;
        // Each lookup step tolerates null: a missing host, toolbar or background view leaves
        // result null and skips the call below.
        ActivityHost host = ieCardFragment.host;
        // A non-null host must be a MainActivity, or the cast throws.
        MainActivity mainActivity = host == null ? null : ((MainActivity) host);
        View toolbar = mainActivity == null ? null : mainActivity.getToolbar();
        if (toolbar != null) {
            background = toolbar.findViewById(R.id.background_toolbar);
        }
        if (background != null) {
            f = new Float(background.getAlpha());
            result = f;
        }
        // Only a fully opaque background runs runOnMainLooper. The check is exact equality, so an
        // alpha of 1.0 calls it, while 0.5 or 0.99 do not.
        if (result != null && ((Float) result).floatValue() == 1.0f) {
            ieCardFragment.runOnMainLooper();
        }
        return unit;
    }
    case 15: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((CandyBarSplashFragment) target).openCandyBarDetail();
        return unit;
    }
    case 16: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((PaymentViewModel) target).refresh();
        return unit;
    }
    case 17: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        MutableStateFlow stateFlowHolder1 = ((PaymentSheetViewModel) target).stateFlow;
        // A new state is copied from the flow's current value and then set back on the flow. The
        // read and the write are separate steps.
        PaymentSheetState paymentSheetState = PaymentSheetState.copy((PaymentSheetState) stateFlowHolder1.getValue(), null, null, null, null, false, null, 447);
        stateFlowHolder1.getClass();
        stateFlowHolder1.setValue(paymentSheetState);
        return unit;
    }
    default: {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        // The default body reads the MutableState's value as a no-argument function and calls it.
        // Its result is discarded.
        MutableState observableValue = (MutableState) target;
        LocalValue localValue = UpdateFlags.defaultLocal;
        ((Function0) observableValue.value).invoke();
        return unit;
    }
}
}catch(
            Throwable th0){
            // Any throwable, including one rethrown by throwOnFailure, leaves unchanged.
            // sneakyThrow throws by itself, so the outer throw is never reached and only makes
            // this branch end in a throw for type checking.
            throw sneakyThrow(th0);
            }
            }

/**
 * Builds an instance for any body. index must match the target's type as listed in create, since
 * the bodies cast target without checking it.
 */
public SuspendAction(Object target, final Continuation completion, int index) {
        super(2,completion);
        this.caseIndex=index;
        this.target=target;
        }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is, whether it is a checked exception or not.
        throw (T) thrown;
    }
        }
