/*
 * Runs one deferred action chosen by kind, most of them undoing a registration: removing a
 * registry or cache entry, detaching an observer, receiver, network callback or component
 * callback, cancelling a pending request, or dropping queued work. The other cases emit a value to
 * an observer or schedule a delayed dispatch. The constructor only stores kind, target and
 * argument, and run() casts the last two to the types its case expects. A mismatched triple
 * therefore fails with ClassCastException only when run() executes. Any kind outside 0 to 11 takes
 * the default branch.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.dalmenix.sdk.domain.UriRequest;

import app.dispatch2.DispatchRunnable2;
import session.LensSession;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CleanupRunnable implements IoRunnable {
    /**
     * Selects the case in run(); it must agree with the types passed as target and argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CleanupRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentRegistry registry = (ContentRegistry) this.target;
                ContentUri contentUri = (ContentUri) this.argument;
                // Removes by the uri's key, not by the uri object, so any entry stored under an
                // equal key is dropped.
                registry.entries.remove(contentUri.key());
                return;
            case 1:
                androidx.lifecycle.Lifecycle observable = (androidx.lifecycle.Lifecycle) this.target;
                LifecycleEventForwarder lifecycleEventForwarder = (LifecycleEventForwarder) this.argument;
                // Checked first because the androidx Lifecycle registry must be changed on the
                // main thread.
                MainThread.verify();
                observable.removeObserver(lifecycleEventForwarder);
                return;
            case 2:
                StreamObserver trigger = (EventReporterTrigger) this.target;
                Class cls = (Class) this.argument;
                Preconditions.checkNotNullParameter(trigger, "$eventReporterTrigger");
                Preconditions.checkNotNullParameter(cls, "$clazz");
                // Not a removal: this case pushes the class object itself to the trigger.
                trigger.onNext(cls);
                return;
            case 3:
                ReceiverObservable receiverObservable = (ReceiverObservable) this.target;
                com.google.android.gms.common.api.internal.DiagnosticsBroadcastReceiver receiver = (com.google.android.gms.common.api.internal.DiagnosticsBroadcastReceiver) this.argument;
                Preconditions.checkNotNullParameter(receiverObservable, "this$0");
                Preconditions.checkNotNullParameter(receiver, "$receiver");
                // Android throws IllegalArgumentException when the receiver is not currently
                // registered, so this case must run once per registration.
                receiverObservable.context.unregisterReceiver(receiver);
                return;
            case 4:
                UriRequestDispatcher resolver = (UriRequestDispatcher) this.target;
                UriRequest uriRequest = (UriRequest) this.argument;
                Preconditions.checkNotNullParameter(resolver, "this$0");
                Preconditions.checkNotNullParameter(uriRequest, "$uriRequest");
                // The map is keyed by request id, and removal and cancel happen together, so a
                // second run finds nothing and does nothing.
                Cancellable3 cancellable3 = (Cancellable3) ((ConcurrentHashMap) resolver.secondary).remove(uriRequest.getId());
                if (cancellable3 != null) {
                    cancellable3.cancel();
                    return;
                }
                return;
            case 5:
                LensCachingTransformer lensCachingTransformer = (LensCachingTransformer) this.target;
                String str = (String) this.argument;
                Preconditions.checkNotNullParameter(lensCachingTransformer, "this$0");
                Preconditions.checkNotNullParameter(str, "$id");
                lensCachingTransformer.cache.remove(str);
                return;
            case 6:
                NetworkCallbackObservable networkCallbackObservable = (NetworkCallbackObservable) this.target;
                ConnectivityCallback connectivityCallback = (ConnectivityCallback) this.argument;
                Preconditions.checkNotNullParameter(networkCallbackObservable, "this$0");
                Preconditions.checkNotNullParameter(connectivityCallback, "$callback");
                // As with receivers, ConnectivityManager throws if the callback is not currently
                // registered.
                networkCallbackObservable.connectivityManager.unregisterNetworkCallback(connectivityCallback);
                return;
            case 7:
                LensSession lensSession = (LensSession) this.target;
                GroupRepositoryProvider groupRepositoryProvider = (GroupRepositoryProvider) this.argument;
                Preconditions.checkNotNullParameter(lensSession, "this$0");
                Preconditions.checkNotNullParameter(groupRepositoryProvider, "$work");
                ((LinkedBlockingDeque) lensSession.pendingWork).remove(groupRepositoryProvider);
                return;
            case 8:
                Context context = (Context) this.target;
                android.content.ComponentCallbacks componentCallbacks = (android.content.ComponentCallbacks) this.argument;
                Preconditions.checkNotNullParameter(context, "$baseContext");
                Preconditions.checkNotNullParameter(componentCallbacks, "$componentCallbacks");
                context.unregisterComponentCallbacks(componentCallbacks);
                return;
            case 9:
                TextInputAttacher attacher = (TextInputAttacher) this.target;
                StreamObserver streamObserver = (StreamObserver) this.argument;
                Preconditions.checkNotNullParameter(streamObserver, "$observer");
                AtomicReference atomicReference = attacher.observer;
                // Clears the slot only while it still holds this observer. For example, if another
                // observer has replaced it, compareAndSet fails, get() returns the other observer,
                // a warning is logged and the loop stops without touching it.
                while (!atomicReference.compareAndSet(streamObserver, null)) {
                    if (atomicReference.get() != streamObserver) {
                        Logger2[] logger2Arr = LogTags.loggers;
                        Logger2.logWarn("AttachTextInputToCamera");
                        break;
                    }
                }
                return;
            case 10:
                SerializableBoolean flag = (SerializableBoolean) this.target;
                PendingResourceRequest resourceRequest = (PendingResourceRequest) this.argument;
                // Cancels only a request that has not finished and whose flag is false; a set flag
                // or a completed request means there is nothing to do.
                if (!flag.value && !resourceRequest.done) {
                    Logger2[] logger2Arr2 = LogTags.loggers;
                    resourceRequest.toString();
                    Logger2.logWarn("HttpResourceResolver");
                    resourceRequest.cancel();
                    return;
                }
                return;
            case 11:
                TaskExecutor taskExecutor = (TaskExecutor) this.target;
                Cancellable3 pendingTask = (Cancellable3) this.argument;
                // Emits before cancelling, so subscribers see the Unit signal before the pending
                // task is stopped.
                taskExecutor.emit(Unit.INSTANCE);
                pendingTask.cancel();
                return;
            default:
                LensStateHolder lensStateHolder = (LensStateHolder) this.target;
                EventBus lensAction = (EventBus) this.argument;
                Scheduler scheduler = lensStateHolder.cameraState;
                DispatchRunnable2 dispatchRunnable = new DispatchRunnable2(lensAction, 21);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Preconditions.checkNotNullParameter(scheduler, "<this>");
                Preconditions.checkNotNullParameter(timeUnit, "unit");
                SerialDisposable serialDisposable = new SerialDisposable();
                // Schedules the dispatch to run 7 seconds later on the holder's camera-state
                // scheduler.
                Cancellable3 scheduled = scheduler.schedule(new androidx.fragment.app.e_2(dispatchRunnable, null, serialDisposable, 6), 7L, timeUnit);
                // Places the scheduled handle into the serial holder's reference, which setOnce
                // fills only a single time.
                DisposableHelper.setOnce(serialDisposable.reference, scheduled);
                Logger2.create(null, serialDisposable);
                return;
        }
    }
}
