/*
 * A single Runnable that carries up to three untyped objects and a fixed case number; run() casts
 * those objects back to the types that case expects before doing its work. The cases cover
 * unrelated jobs: stepping an app bar scroll animation, replaying lifecycle callbacks, showing
 * in-app web content, sending session and identity requests, delivering network responses,
 * acknowledging push messages, forwarding measurement events, properties and batch upload results,
 * fetching the app instance id under consent rules, finishing a job and pacing crash report sends.
 * Because the fields are plain Object, the constructor's argument order must match what the chosen
 * case reads, or run() fails with a ClassCastException. Cases 14 and 15 delegate to the two
 * private fetch methods, and every other case is handled inline in run().
 */
package app.tasks;

import app.checks.Checks;
import app.core.ViewModelStoreHolder;
import app.crash.Reporter;
import app.delivery.DeliveryTask;
import app.dispatch.TaggedHolder;
import app.flags.AltCinemaViewModel;
import app.flags.AppMeasurementFetchHandler;
import app.flags.BackoffState;
import app.flags.BatchRecord;
import app.flags.CinemaFetchJob;
import app.flags.ConsentManager;
import app.flags.DataSink;
import app.flags.Event;
import app.flags.EventData;
import app.flags.EventFactory;
import app.flags.EventProcessor;
import app.flags.EventUtils;
import app.flags.InstanceIdClient;
import app.flags.JobFinisher;
import app.flags.MainActivityScreen;
import app.flags.QueuedBatch;
import app.flags.RawEvent;
import app.flags.ServiceContext;
import app.flags.ServiceEvent;
import app.flags.SessionStore;
import app.flags.SettingsStore;
import app.flags.UploadHandle;
import app.flags.UploadQueue;
import app.imaging.DelegateHolder;
import app.loading.BillboardPresenter;
import app.loading.ResultCallable;
import app.messaging.MessageEnvelope;
import app.messaging.MessageHandlers;
import app.messaging.MessageRequest;
import app.messaging.MessengerHandler;
import app.multi.MultiHandler;
import app.network.BillingReflection;
import app.network.CouponsLazyInitializer;
import app.network.VolleyRequest;
import app.reports.InstallationInfo;
import app.time.Clock;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cytatro.R;
import com.google.android.gms.common.api.internal.d0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.belrorix.camerakit.internal.ro0;
import com.useinsider.insider.InsiderInappActivity;
import com.useinsider.insider.a0_2;
import com.useinsider.insider.f0_2;
import com.useinsider.insider.m_2;
import com.useinsider.insider.u0_2;
import com.useinsider.insider.w_2;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Runnable that performs one of several tasks, selected by {@code caseId}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is final, so one instance always performs the same job
     * however many times it runs.
     */
    public final int caseId;
    /**
     * The meaning of owner, payload and extra depends on caseId; each case below casts them to its
     * own types, so a mismatch surfaces only when run() executes.
     */
    public Object owner;
    public Object payload;
    public Object extra;

    /**
     * Leaves owner, payload and extra null. A caller must assign them before run(), because case 6
     * posts its result through owner and would throw on null.
     */
    public TaskRunnable() {
        this.caseId = 6;
    }

    /**
     * Stores the three objects in positional order: owner, payload, extra.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.owner = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * Maps the arguments in a rotated order: the first becomes payload, the second extra and the
     * third owner. Callers that choose between the two four-argument constructors must match the
     * order their case reads.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3,
                        int i, boolean z) {
        this.caseId = i;
        this.payload = obj;
        this.extra = obj2;
        this.owner = obj3;
    }

    /**
     * Fixes the case to 14. The reference becomes the monitor and result slot for
     * fetchAppInstanceId, and the handle is checked for null before being stored, so a null handle
     * fails here rather than inside run().
     */
    public TaskRunnable(UploadHandle handle, AtomicReference reference, EventData eventData) {
        this.caseId = 14;
        this.payload = reference;
        this.extra = eventData;
        Objects.requireNonNull(handle);
        this.owner = handle;
    }

    /**
     * Fetches the app instance id while holding the monitor of the AtomicReference in payload, and
     * publishes the outcome through that reference. With consent denied, the reference, the
     * session store and the consent storage are all set to null. With consent granted and a client
     * present, the id from the client is stored in the reference and, if non-null, copied to both
     * stores. If the client is null, or the remote call throws, the reference keeps its previous
     * value and only an error is logged. The waiting thread is woken on every path.
     */
    private final void fetchAppInstanceId() {
        AtomicReference handleObj = (AtomicReference) this.payload;
        synchronized (handleObj) {
            try {
                UploadHandle handle = (UploadHandle) this.owner;
                ServiceContext serviceContext = (ServiceContext) handle.serviceContext;

                ConsentManager consent = serviceContext.consent;
                ServiceContext.checkInitialized(consent);

                // Consent is checked first, so no remote call is made at all when analytics
                // storage is not granted.
                if (!consent.getConsentSettings().isGranted(CinemaFetchJob.ANALYTICS_STORAGE)) {
                    MainActivityScreen logger = serviceContext.logger;
                    ServiceContext.checkLogger(logger);
                    logger.verbose.log("Analytics storage consent denied; will not get app instance id");
                    SessionStore sessionStore = ((ServiceContext) handle.serviceContext).sessionStore;
                    ServiceContext.checkSession(sessionStore);
                    sessionStore.appInstanceId.set(null);
                    ConsentManager consent2 = serviceContext.consent;
                    ServiceContext.checkInitialized(consent2);
                    consent2.instanceIdStorage.setAppInstanceId(null);
                    // Clearing the reference lets a waiter distinguish a denied consent from a
                    // still-pending fetch, but only if it started from a non-null value.
                    handleObj.set(null);
                } else {
                    InstanceIdClient client = handle.client;
                    if (client != null) {
                        String appInstanceId = client.getAppInstanceId((EventData) this.extra);
                        handleObj.set(appInstanceId);
                        // The value is read back from the reference rather than from the local
                        // result; both hold the same string here.
                        String str = (String) handleObj.get();
                        if (str != null) {
                            SessionStore sessionStore = ((ServiceContext) handle.serviceContext).sessionStore;
                            ServiceContext.checkSession(sessionStore);
                            sessionStore.appInstanceId.set(str);
                            ConsentManager consent3 = serviceContext.consent;
                            ServiceContext.checkInitialized(consent3);
                            consent3.instanceIdStorage.setAppInstanceId(str);
                        }
                        // finishUpload runs whether the returned id was null or not, but only when
                        // a client was available.
                        handle.finishUpload();
                    } else {
                        MainActivityScreen logger = serviceContext.logger;
                        ServiceContext.checkLogger(logger);
                        logger.error.log("Failed to get app instance id");
                    }
                }
            } catch (RemoteException e) {
                MainActivityScreen logger = ((ServiceContext) ((UploadHandle) this.owner).serviceContext).logger;
                ServiceContext.checkLogger(logger);
                logger.error.logWithArg(e, "Failed to get app instance id");
            } finally {
                // Wake up whoever waits for the result on this reference.
                handleObj.notify();
            }
        }
    }

    /**
     * Variant of the id fetch that reports its result instead of filling a shared reference. Here
     * the EventData comes from payload and the object passed to the sink comes from extra, the
     * reverse of case 14. The finally block reports to the data sink on every exit, including the
     * early return after a consent denial; converted stays null unless the client returned an id.
     * For example, with consent denied the sink receives null, and with an id such as "abc" it
     * receives "abc" after both stores were updated.
     */
    private final void fetchAppInstanceIdForReport() {
        String converted = null;
        l0_2 payload = (l0_2) this.extra;
        UploadHandle handle = (UploadHandle) this.owner;
        try {
            ServiceContext serviceContext = (ServiceContext) handle.serviceContext;
            ConsentManager consent = serviceContext.consent;
            MainActivityScreen logger = serviceContext.logger;
            ServiceContext.checkInitialized(consent);

            if (!consent.getConsentSettings().isGranted(CinemaFetchJob.ANALYTICS_STORAGE)) {
                ServiceContext.checkLogger(logger);
                logger.verbose.log("Analytics storage consent denied; will not get app instance id");
                SessionStore sessionStore = serviceContext.sessionStore;
                ServiceContext.checkSession(sessionStore);
                sessionStore.appInstanceId.set(null);
                // consent was already checked for initialization above; the repeated check does
                // not change the outcome.
                ServiceContext.checkInitialized(consent);
                consent.instanceIdStorage.setAppInstanceId(null);
                return;
            }
            InstanceIdClient client = handle.client;
            if (client != null) {
                converted = client.getAppInstanceId((EventData) this.payload);
                if (converted != null) {
                    SessionStore sessionStore = serviceContext.sessionStore;
                    ServiceContext.checkSession(sessionStore);
                    sessionStore.appInstanceId.set(converted);
                    ServiceContext.checkInitialized(consent);
                    consent.instanceIdStorage.setAppInstanceId(converted);
                }
                // Returning here still runs the finally block, so the sink is told about the id
                // before the method exits.
                handle.finishUpload();
                return;
            } else {
                ServiceContext.checkLogger(logger);
                logger.error.log("Failed to get app instance id");
            }
        } catch (RemoteException e) {
            MainActivityScreen logger = ((ServiceContext) handle.serviceContext).logger;
            ServiceContext.checkLogger(logger);
            logger.error.logWithArg(e, "Failed to get app instance id");
        } finally {
            // Runs after the catch as well, so a RemoteException is reported to the sink as a null
            // id.
            DataSink dataSink = ((ServiceContext) handle.serviceContext).dataSink;
            ServiceContext.checkInitialized(dataSink);
            dataSink.reportStatus(converted, payload);
        }
    }

    @Override
    public final void run() {
        // Shared scratch variable; only case 5 uses it, as a flag that starts at 0.
        int i = 0;
        switch (this.caseId) {
            case 0: {
                // Steps a scroll animation: while the scroller still has offsets to compute, it
                // applies the current Y offset and re-posts this same runnable for the next
                // animation frame, so the runnable drives itself until the scroller finishes.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
                HeaderScrollBehavior behavior = (HeaderScrollBehavior) this.owner;
                View dependency = (View) this.extra;
                // Without a dependency view or a scroller there is nothing to animate, and the
                // runnable stops without re-posting.
                if (dependency != null && behavior.scroller != null) {
                    if (behavior.scroller.computeScrollOffset()) {
                        behavior.onScrollChanged(coordinatorLayout, dependency, behavior.scroller.getCurrY());
                        dependency.postOnAnimation(this);
                        return;
                    } else {
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                        AppBarLayout appBarLayout = (AppBarLayout) dependency;
                        baseBehavior.C(coordinatorLayout, appBarLayout);
                        if (appBarLayout.v0) {
                            appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.z(coordinatorLayout)));
                        }
                        return;
                    }
                }
                return;
            }
            case 1: {
                // Replays lifecycle callbacks up to the level held in the callback's b field; each
                // threshold adds one more step, so a value of 3 calls onCreate, onStart and
                // onResume in that order, and 5 runs all five through onDestroy.
                com.google.android.gms.common.api.internal.f_2 lifecycleFragment =
                        (com.google.android.gms.common.api.internal.f_2) this.payload;
                d0_2 lifecycleCallback = (d0_2) this.owner;
                if (lifecycleCallback.b > 0) {
                    Bundle bundle = (Bundle) lifecycleCallback.d;
                    // The saved state for onCreate is the nested bundle stored under the key in
                    // extra, or null when no outer bundle was kept.
                    lifecycleFragment.onCreate(bundle != null ? bundle.getBundle((String) this.extra) : null);
                }
                if (lifecycleCallback.b >= 2) {
                    lifecycleFragment.onStart();
                }
                if (lifecycleCallback.b >= 3) {
                    lifecycleFragment.onResume();
                }
                if (lifecycleCallback.b >= 4) {
                    lifecycleFragment.onStop();
                }
                if (lifecycleCallback.b >= 5) {
                    lifecycleFragment.onDestroy();
                    return;
                }
                return;
            }
            case 2: {
                // Builds a full-screen web view for the URL in payload, adds a close label on top
                // of it and attaches the whole view to the container in extra. Any exception
                // during inflation or setup is passed to the error handler instead of propagating
                // to the caller.
                ViewGroup viewGroup = (ViewGroup) this.extra;
                InsiderInappActivity activity = ((InsiderInappActivity) this.owner).a;
                try {
                    View rootView = LayoutInflater.from(activity).inflate(R.layout.ins_lay_xcv_terms_view, null);
                    WebView webView = (WebView) rootView.findViewById(R.id.termsView);
                    webView.setWebViewClient(new WebViewClient());
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl((String) this.payload);
                    TextView textView = (TextView) rootView.findViewById(R.id.closeView);
                    Typeface iconTypeface = a0_2.z(activity);
                    textView.setTextSize(18.0f);
                    textView.setText("\ue802");
                    textView.setTypeface(iconTypeface);
                    // bringToFront keeps the close label above the web view inside the inflated
                    // layout, so it stays tappable.
                    textView.bringToFront();
                    textView.setOnClickListener(new m_2(this));
                    viewGroup.addView(rootView);
                    // The layout params are read only after addView, because the container assigns
                    // them when the view is attached; the cast assumes the container produces
                    // FrameLayout params.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    layoutParams.setMargins(0, a0_2.y(viewGroup), 0, 0);
                    rootView.setLayoutParams(layoutParams);
                    return;
                } catch (Exception openWebView) {
                    com.useinsider.insider.i_2.c.h(openWebView);
                    return;
                }
            }
            case 3: {
                // Sends the JSON in payload as a session stop request, using the context stored in
                // the MultiHandler's second slot. After the send returns, an optional pending
                // object in extra is unpacked and its data handed to the interaction object it
                // holds.
                MultiHandler MultiHandler = (MultiHandler) this.owner;
                try {
                    a0_2.h(a0_2.f((Context) MultiHandler.second, "insider_custom_endpoint", "insider_session_custom_stop", "insider_session_stop"), (JSONObject) this.payload, (Context) MultiHandler.second, true, w_2.STOP);
                    ro0 pendingEvent = (ro0) this.extra;
                    // A null extra means no follow-up work, so only the stop request is sent.
                    if (pendingEvent != null) {
                        TaggedHolder MultiHandler2 = (TaggedHolder) pendingEvent.b;
                        String deviceInfoJSON = (String) pendingEvent.c;
                        com.useinsider.insider.d_2 URL_EVENT = (com.useinsider.insider.d_2) pendingEvent.d;
                        u0_2 interaction = (u0_2) MultiHandler2.tertiary;
                        interaction.i(deviceInfoJSON, URL_EVENT);
                        interaction.p(2);
                        return;
                    }
                    return;
                } catch (Exception sendSessionStop) {
                    com.useinsider.insider.i_2.c.h(sendSessionStop);
                    return;
                }
            }
            case 4: {
                // Sends the JSON in payload as an identity request and passes the response string
                // to the callback in extra. Any failure in either step goes to the same error
                // handler, so the callback is not invoked when the request throws.
                MultiHandler MultiHandler3 = (MultiHandler) this.owner;
                try {
                    String curlResponse = a0_2.h(a0_2.f((Context) MultiHandler3.second, "insider_custom_endpoint", "insider_custom_identity", "insider_identity"), (JSONObject) this.payload, (Context) MultiHandler3.second, false, w_2.IDENTITY);
                    f0_2 iResponse = (f0_2) this.extra;
                    iResponse.f(curlResponse);
                    return;
                } catch (Exception sendIdentityPostRequest) {
                    com.useinsider.insider.i_2.c.h(sendIdentityPostRequest);
                    return;
                }
            }
            case 5: {
                try {
                    // Decides how to show an in-app message: a frequency-capped message is only
                    // logged; otherwise the message's r0 value and the owner's activity check
                    // choose between showing it in place and opening a new activity.
                    u0_2 inappRunnable = (u0_2) this.owner;
                    com.useinsider.insider.l0_2 inAppMessage = (com.useinsider.insider.l0_2) this.payload;
                    SharedPreferences insiderPrefs = inappRunnable.v0;
                    // The cap check uses the owner's stored preferences, so the decision depends
                    // on state persisted across runs.
                    if (ViewModelStoreHolder.isFrequencyCapped(inAppMessage, insiderPrefs)) {
                        com.useinsider.insider.b_2.g("inapp", "Frequency is capped", new JSONObject().put("inapp_id", ((com.useinsider.insider.l0_2) this.payload).E0.e).put("variant_id", ((com.useinsider.insider.l0_2) this.payload).E0.c).put("activity_name", ((u0_2) this.owner).d.getClass().getSimpleName()), "InsiderCore-Runnable");
                        return;
                    } else if (((com.useinsider.insider.l0_2) this.payload).r0 == 1 || ((com.useinsider.insider.l0_2) this.payload).r0 == 3) {
                        i = 1;
                    }
                    // The in-place path is taken when the flag is unset or the activity check
                    // declines; only a set flag with an accepting check opens a new activity.
                    if (i == 0 || !((u0_2) this.owner).X.shouldOpenActivity(((u0_2) this.owner).d)) {
                        ((u0_2) this.owner).q((com.useinsider.insider.j_2) this.extra);
                        return;
                    } else {
                        a0_2.o(((u0_2) this.owner).d, "triggered_event", (com.useinsider.insider.j_2) this.extra, true);
                        com.useinsider.insider.b_2.b("inapp", "Opened new activity for Inapp.", "{ 'inapp_id': '" + ((com.useinsider.insider.l0_2) this.payload).E0.e + "', 'variant_id': '" + ((com.useinsider.insider.l0_2) this.payload).E0.c + "'}", "InappRunnable-run");
                        return;
                    }
                } catch (Exception e) {
                    // Any exception raised while checking or showing the message is handed to the
                    // owner instead of escaping run().
                    u0_2 showInApp = (u0_2) this.owner;
                    showInApp.h(e);
                    return;
                }
            }
            case 6: {
                // Runs the callable in payload off the calling thread and posts the result to the
                // handler in owner, wrapped with the presenter from extra. If the callable throws,
                // the exception is dropped and null is posted, so the presenter must accept a null
                // result.
                Object obj = null;
                try {
                    obj = ((ResultCallable) this.payload).call();
                } catch (Exception e2) {
                }
                BillboardPresenter presenter = (BillboardPresenter) this.extra;
                ((Handler) this.owner).post(new DeliveryTask(10, presenter, obj));
                return;
            }
            case 7: {
                // Delivers a network response on the thread this runs on. A request cancelled in
                // the meantime is finished with a cancel marker and receives neither its result
                // nor its error.
                BillingReflection response = (BillingReflection) this.extra;
                VolleyRequest request = (VolleyRequest) this.payload;
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                CouponsLazyInitializer error = response.error;
                // Exactly one of deliverResponse or deliverError is called, depending on whether
                // the response carries an error.
                if (error == null) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(error);
                }
                // An intermediate response only gets a marker and leaves the request open for a
                // later final delivery; any other response finishes the request.
                if (response.intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                // The optional follow-up runnable runs after delivery, and never for a cancelled
                // request, because that path returns early.
                Runnable runnable = (Runnable) this.owner;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            }
            case 8: {
                // Acknowledges a received push message. The id comes from "google.message_id",
                // falling back to "message_id"; with neither present, an already completed task is
                // used and nothing is sent.
                MessageEnvelope messageEnvelope = (MessageEnvelope) this.extra;
                Intent intent = messageEnvelope.intent;
                String messageId = intent.getStringExtra("google.message_id");
                Task task;
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent2 = messageEnvelope.intent;
                    String messageId2 = intent2.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", messageId2 == null ? intent2.getStringExtra("message_id") : messageId2);
                    Intent intent3 = messageEnvelope.intent;
                    Integer product;
                    // The product id is copied only when the intent has that extra, so a missing
                    // value is left out of the bundle rather than sent as the default 0.
                    if (intent3.hasExtra("google.product_id")) {
                        product = intent3.getIntExtra("google.product_id", 0);
                    } else {
                        product = null;
                    }
                    if (product != null) {
                        bundle.putInt("google.product_id", product.intValue());
                    }
                    Context context = (Context) this.payload;
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerHandler handler = MessengerHandler.getInstance(context);
                    int requestId;
                    // Request ids are taken under the handler's monitor, so concurrent senders
                    // never reuse the same id.
                    synchronized (handler) {
                        requestId = handler.nextRequestId++;
                    }
                    task = handler.send(new MessageRequest(requestId, 2, bundle, 0));
                }
                // Both branches end at the same listener, so the latch in owner is handed to the
                // completion listener whether or not a request was sent.
                CountDownLatch cls = (CountDownLatch) this.owner;
                task.addOnCompleteListener(MessageHandlers.executor, new io.sentry.android.core.internal.util.f_2(cls, 18));
                return;
            }
            case 9: {
                // Applies a conditional property on the processor: a null property value clears
                // it, any other value sets it, both scoped to the EventData in extra.
                EventData owner2 = (EventData) this.extra;
                EventProcessor owner3 = ((AppMeasurementFetchHandler) this.owner).processor;
                owner3.verifyReady();
                ServiceEvent serviceEvent = (ServiceEvent) this.payload;
                if (serviceEvent.property.getValue() == null) {
                    owner3.clearConditionalProperty(serviceEvent, owner2);
                    return;
                } else {
                    owner3.setConditionalProperty(serviceEvent, owner2);
                    return;
                }
            }
            case 10: {
                // Logs an event, optionally passing it through an app-specific rule set first. A
                // "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API" is
                // logged as filtered and re-created as "_cmpx" with the same parameters, origin
                // and timestamp.
                Event rawEvent = (Event) this.payload;
                EventData owner4 = (EventData) this.extra;
                AppMeasurementFetchHandler owner5 = (AppMeasurementFetchHandler) this.owner;
                EventProcessor owner6 = owner5.processor;
                if ("_cmp".equals(rawEvent.name)) {
                    AltCinemaViewModel bundle2 = rawEvent.params;
                    if (bundle2 != null) {
                        BaseBundle paramBundle = bundle2.bundle;
                        // An empty parameter bundle skips the source check, so such a "_cmp" event
                        // keeps its name.
                        if (paramBundle.size() != 0) {
                            String source = paramBundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                owner6.logger().info.logWithArg(rawEvent.toString(), "Event has been filtered ");
                                String origin = rawEvent.origin;
                                long timestamp = rawEvent.timestamp;
                                rawEvent = new Event("_cmpx", bundle2, origin, timestamp);
                            }
                        }
                    }
                }
                String eventName = rawEvent.name;
                SettingsStore multiAppInfo2 = owner6.settings;
                EventFactory eventManager = owner6.eventFactory;
                EventProcessor.checkComponent(multiAppInfo2);
                String owner8 = owner4.appId;
                // An empty app id skips the cache lookup and behaves exactly like a missing rule
                // set: the event is processed unchanged.
                com.google.android.gms.internal.measurement.d0_2 ees = TextUtils.isEmpty(owner8)
                        ? null : (com.google.android.gms.internal.measurement.d0_2) multiAppInfo2.eesCache.lookup(owner8);
                if (ees == null) {
                    owner6.logger().debug.logWithArg(owner4.appId, "EES not loaded for");
                    owner6.verifyReady();
                    owner6.processEvent(rawEvent, owner4);
                    return;
                }

                // result is taken before the rule set runs, so it is already assigned when applied
                // turns true.
                TaggedHolder result = null;
                boolean applied = false;
                try {
                    result = ees.c;
                    EventProcessor.checkComponent(eventManager);
                    HashMap paramMap = EventFactory.toParamMap(rawEvent.params.toBundle(), true);
                    // When the name has no mapped replacement, the original event name is used for
                    // evaluation.
                    String substitutedName = EventUtils.replace(eventName, EventUtils.sourceNames, EventUtils.targetNames);
                    if (substitutedName == null) {
                        substitutedName = eventName;
                    }
                    applied = ees.a(new com.google.android.gms.internal.measurement.b_2(substitutedName, rawEvent.timestamp, paramMap));
                } catch (p0_2 e) {
                    owner6.logger().error.logWithArgs(owner4.origin, eventName, "EES error. appId, eventName");
                }
                if (!applied) {
                    owner6.logger().debug.logWithArg(eventName, "EES was not applied to event");
                    owner6.verifyReady();
                    owner6.processEvent(rawEvent, owner4);
                    return;
                }
                com.google.android.gms.internal.measurement.b_2 edited =
                        (com.google.android.gms.internal.measurement.b_2) result.primary;
                // The event is treated as edited when the holder's primary event differs from its
                // secondary one; only then is the primary converted and processed in place of the
                // original.
                if (!edited.equals((com.google.android.gms.internal.measurement.b_2) result.secondary)) {
                    owner6.logger().debug.logWithArg(eventName, "EES edited event");
                    EventProcessor.checkComponent(eventManager);
                    Event editedEvent = EventFactory.fromEesEvent(edited);
                    owner6.verifyReady();
                    owner6.processEvent(editedEvent, owner4);
                } else {
                    owner6.verifyReady();
                    owner6.processEvent(rawEvent, owner4);
                }
                // Events created by the rule set are processed after the original or edited event,
                // in list order, each under the same EventData.
                if (!((ArrayList) result.tertiary).isEmpty()) {
                    for (com.google.android.gms.internal.measurement.b_2 created
                            : (ArrayList<com.google.android.gms.internal.measurement.b_2>) result.tertiary) {
                        owner6.logger().debug.logWithArg(created.a, "EES logging created event");
                        EventProcessor.checkComponent(eventManager);
                        Event createdEvent = EventFactory.fromEesEvent(created);
                        owner6.verifyReady();
                        owner6.processEvent(createdEvent, owner4);
                    }
                }
                return;
            }
            case 11: {
                // Passes the event in payload to the processor along with the string in extra,
                // after confirming the processor is ready.
                AppMeasurementFetchHandler handler = (AppMeasurementFetchHandler) this.owner;
                handler.processor.verifyReady();
                EventProcessor owner3 = handler.processor;
                owner3.handleEvent((String) this.extra, (Event) this.payload);
                return;
            }
            case 12: {
                // Mirrors case 9 for user properties: a null value deletes the property by name,
                // and any other value sets it.
                EventData owner7 = (EventData) this.extra;
                EventProcessor owner3 = ((AppMeasurementFetchHandler) this.owner).processor;
                owner3.verifyReady();
                if (((RawEvent) this.payload).getValue() == null) {
                    owner3.deleteUserProperty(((RawEvent) this.payload).name, owner7);
                    return;
                } else {
                    owner3.setUserProperty((RawEvent) this.payload, owner7);
                    return;
                }
            }
            case 13: {
                // Records the outcome of a client-side batch upload. The queued batch is re-read
                // by row id; a missing row only logs a warning. Status 1 removes the destination's
                // backoff entry, deletes the batch and, when a linked signal row id is positive,
                // promotes that row and schedules another upload. Any other status increments the
                // batch's retry count, and status 3 also puts the destination into backoff first.
                EventProcessor owner9 = ((AppMeasurementFetchHandler) this.payload).processor;
                EventData queueId = (EventData) this.extra;
                BatchRecord owner11 = (BatchRecord) this.owner;
                owner9.verifyReady();
                String appId = queueId.appId;
                Checks.requireNotEmpty(appId);
                HashMap logBatch = owner9.backoffStates;
                // This runs on the processor's worker thread, and prepareUpload must run before
                // the queue is used.
                owner9.scheduler().checkOnWorkerThread();
                owner9.prepareUpload();
                UploadQueue queueId2 = owner9.uploadQueue;
                EventProcessor.checkComponent(queueId2);
                long queueId3 = owner11.rowId;
                long uploadsLinkedToSignal2 = owner11.signalRowId;
                queueId2.checkOnWorkerThread();
                queueId2.checkInitialized();
                Cursor cursor = null;
                QueuedBatch queuedBatch = null;
                try {
                    // The query asks for at most one row, so only the first match for the row id
                    // is turned into a batch.
                    cursor = queueId2.getDatabase().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(queueId3)}, null, null, null, "1");
                    if (cursor.moveToFirst()) {
                        String mAppId = cursor.getString(1);
                        Checks.requireNotEmpty(mAppId);
                        byte[] mRawBatch = cursor.getBlob(2);
                        String mUploadUri = cursor.getString(3);
                        String mUploadHeaders = cursor.getString(4);
                        int mUploadType = cursor.getInt(5);
                        int mRetryCount = cursor.getInt(6);
                        long mCreationTimestamp = cursor.getLong(7);
                        long mAssociatedRowId = cursor.getLong(8);
                        long mLastUploadTimestamp = cursor.getLong(9);
                        queuedBatch = queueId2.createBatch(mAppId, queueId3, mRawBatch, mUploadUri, mUploadHeaders, mUploadType, mRetryCount, mCreationTimestamp, mAssociatedRowId, mLastUploadTimestamp);
                    }
                } catch (SQLiteException e3) {
                    MainActivityScreen t0 = ((ServiceContext) queueId2.serviceContext).logger;
                    ServiceContext.checkLogger(t0);
                    t0.error.logWithArgs(queueId3, e3, "Error to querying MeasurementBatch from upload_queue. rowId");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (queuedBatch == null) {
                    owner9.logger().warning.logWithArgs(appId, queueId3, "[sgtm] Queued batch doesn't exist. appId, rowId");
                    return;
                }
                String destination = queuedBatch.destination;
                int uploadStatus = owner11.uploadStatus;
                if (uploadStatus != 1) {
                    if (uploadStatus == 3) {
                        // The first failure for a destination creates a fresh backoff state; each
                        // later one raises its retry count and recomputes the next retry time from
                        // it.
                        BackoffState backoffState = (BackoffState) logBatch.get(destination);
                        if (backoffState == null) {
                            backoffState = new BackoffState(owner9);
                            logBatch.put(destination, backoffState);
                        } else {
                            backoffState.retryCount++;
                            backoffState.nextRetryTime = backoffState.computeNextRetryTime();
                        }
                        owner9.clock().getClass();
                        // The wait is logged in whole seconds; for example, a next retry time
                        // 45,000 ms ahead logs 45.
                        long millis = backoffState.nextRetryTime - System.currentTimeMillis();
                        owner9.logger().debug.logWithThreeArgs("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, millis / 1000);
                    }
                    // The retry count grows for every status other than 1, including those without
                    // backoff.
                    UploadQueue queueId4 = owner9.uploadQueue;
                    EventProcessor.checkComponent(queueId4);
                    Long queueId5 = owner11.rowId;
                    queueId4.incrementRetryCount(queueId5);
                    owner9.logger().debug.logWithArgs(appId, queueId5, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    return;
                } else {
                    // Success clears any backoff for the destination, so the next failure there
                    // starts a new state.
                    if (logBatch.containsKey(destination)) {
                        logBatch.remove(destination);
                    }
                    UploadQueue queueId6 = owner9.uploadQueue;
                    EventProcessor.checkComponent(queueId6);
                    Long rowId = queueId3;
                    queueId6.deleteBatch(rowId);
                    owner9.logger().debug.logWithArgs(appId, rowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                    // A row id of 0 or less means no linked signal batch, so only the delete and
                    // its log happen.
                    if (uploadsLinkedToSignal2 > 0) {
                        UploadQueue queueId7 = owner9.uploadQueue;
                        EventProcessor.checkComponent(queueId7);
                        ServiceContext owner13 = (ServiceContext) queueId7.serviceContext;
                        queueId7.checkOnWorkerThread();
                        queueId7.checkInitialized();
                        Long signalRowId = uploadsLinkedToSignal2;
                        // The linked row is switched from upload type 4 to 1 and given the current
                        // time as its creation timestamp.
                        ContentValues values = new ContentValues();
                        values.put("upload_type", Integer.valueOf(1));
                        Clock clock = owner13.clock;
                        MainActivityScreen t02 = owner13.logger;
                        clock.getClass();
                        values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                        try {
                            // The update is restricted to the row id, app id and type 4, so a row
                            // already changed or owned by another app is left alone and only a
                            // warning is logged.
                            if (queueId7.getDatabase().update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(uploadsLinkedToSignal2), appId, String.valueOf(4)}) != 1L) {
                                ServiceContext.checkLogger(t02);
                                t02.warning.logWithArgs(appId, signalRowId, "Google Signal pending batch not updated. appId, rowId");
                            }
                        } catch (SQLiteException e4) {
                            ServiceContext.checkLogger(t02);
                            t02.error.logWithThreeArgs("Failed to update google Signal pending batch. appid, rowId", appId, uploadsLinkedToSignal2, e4);
                            // A database error is logged and then rethrown, so the success log and
                            // the upload scheduling below are skipped.
                            throw e4;
                        }
                        owner9.logger().debug.logWithArgs(appId, uploadsLinkedToSignal2, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                        owner9.scheduleUpload(appId);
                    }
                    return;
                }
            }
            case 14:
                fetchAppInstanceId();
                return;
            case 15:
                fetchAppInstanceIdForReport();
                return;
            case 16: {
                // Sends a batch upload status to the remote client. Without a client the status is
                // discarded with an error; after a successful call the upload is finished, and a
                // RemoteException is logged with the batch's row id.
                UploadHandle uploadHandle = (UploadHandle) this.payload;
                EventData owner14 = (EventData) this.extra;
                BatchRecord batchInfo = (BatchRecord) this.owner;
                ServiceContext owner15 = (ServiceContext) uploadHandle.serviceContext;
                InstanceIdClient packageNameToAppInstanceId = uploadHandle.client;
                if (packageNameToAppInstanceId == null) {
                    MainActivityScreen t03 = owner15.logger;
                    ServiceContext.checkLogger(t03);
                    t03.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                } else {
                    try {
                        packageNameToAppInstanceId.updateBatchStatus(owner14, batchInfo);
                        uploadHandle.finishUpload();
                        return;
                    } catch (RemoteException e5) {
                        MainActivityScreen t04 = owner15.logger;
                        ServiceContext.checkLogger(t04);
                        t04.error.logWithArgs(batchInfo.rowId, e5, "[sgtm] Failed to update batch upload status, rowId, exception");
                        return;
                    }
                }
            }
            case 17: {
                // Logs that the last upload request was processed, then tells the service held by
                // the delegate to finish the job with the stored parameters; the service must
                // implement JobFinisher or the cast fails.
                DelegateHolder delegate2 = (DelegateHolder) this.payload;
                MainActivityScreen session3 = (MainActivityScreen) this.extra;
                JobParameters jobParams = (JobParameters) this.owner;
                session3.debug.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) (Service) delegate2.target).finishJob(jobParams);
                return;
            }
            default: {
                // Sends one crash report, resets the attempt counter and then sleeps on this
                // thread before returning, which paces whatever runs the next report.
                Reporter crashlyticsController = (Reporter) this.owner;
                InstallationInfo settings = (InstallationInfo) this.payload;
                TaskCompletionSource dataCollectionToken = (TaskCompletionSource) this.extra;
                crashlyticsController.sendReport(settings, dataCollectionToken);
                ((AtomicInteger) crashlyticsController.stats.attempts).set(0);
                // The delay is 60,000 ms divided by the rate per minute, times the base raised to
                // the attempt exponent, capped at one hour. For example, a rate of 1.0, base 2.0
                // and exponent 3 give 480,000 ms, logged as "480.00 s"; an exponent of 7 would
                // give 7,680,000 ms, capped at 3,600,000.
                double b3 = 60000.0 / crashlyticsController.ratePerMinute;
                double pow = b3 * Math.pow(crashlyticsController.base, crashlyticsController.attemptExponent());
                double percent2 = Math.min(3600000.0, pow);
                String percent = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(percent2 / 1000.0)) + " s for report: " + settings.reportId;
                // The message is written only when debug logging is enabled for the
                // "FirebaseCrashlytics" tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", percent, null);
                }
                try {
                    Thread.sleep((long) percent2);
                    return;
                } catch (InterruptedException exception) {
                    return;
                }
            }
        }
    }
}
