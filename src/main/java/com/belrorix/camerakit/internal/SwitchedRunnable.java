/*
 * Runs one of four small tasks chosen by kind. Each task casts the three untyped fields to the
 * types it expects. Kind 0 drops a resolver entry when the status subject has no subscribers left.
 * Kind 1 passes the read bytes, tagged with the request's target, to the renderer's consumer. Kind
 * 2 removes a listener and cancels the pending operation once the list is empty. Any other kind
 * closes each wrapped remote API service and logs a warning for it.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchedRunnable implements IoRunnable {
    public final Object context;
    public final Object extra;
    public final int kind;
    public final Object payload;

    /**
     * Arguments are stored as payload, context and extra in that order, and run casts them per
     * kind. A value of the wrong type for the chosen kind fails with ClassCastException.
     */
    public SwitchedRunnable(Object param, Object param2, Object param3, int kind) {
        this.kind = kind;
        this.payload = param;
        this.context = param2;
        this.extra = param3;
    }

    @Override
    public final void run() throws java.io.IOException {
        switch (this.kind) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) this.payload;
                ShareableSourceResolver shareableSourceResolver = (ShareableSourceResolver) this.context;
                Resolvable resolvableRequest = (Resolvable) this.extra;
                NullChecks.checkNotNull(eventDispatcher, "$statusSubject");
                NullChecks.checkNotNull(shareableSourceResolver, "this$0");
                NullChecks.checkNotNull(resolvableRequest, "$resolvable");
                // The entry is keyed by the pair of source and id. It is removed only if no
                // subscriber is present at the moment of this check.
                if (((StateSubjectSubscription[]) eventDispatcher.subscribers.get()).length == 0) {
                    shareableSourceResolver.activeEntries.remove(new Pair2(resolvableRequest.source, resolvableRequest.id));
                }
                return;
            case 1:
                LensComponents lensComponents = (LensComponents) this.payload;
                AbstractMarker abstractMarker = (AbstractMarker) this.context;
                byte[] bArr = (byte[]) this.extra;
                NullChecks.checkNotNull(lensComponents, "$core");
                NullChecks.checkNotNull(abstractMarker, "$request");
                NullChecks.checkNotNull(bArr, "$readBytes");
                lensComponents.getRenderer().consumer().accept(new ReadResponse(((RequestMarker) abstractMarker).target, bArr));
                return;
            case 2:
                CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.payload;
                Object listener = this.context;
                AtomicReference atomicReference = (AtomicReference) this.extra;
                // Holding the list's lock makes the removal, the emptiness check and the cancel a
                // single step for callers that lock the same list. getAndSet(null) also hands the
                // pending pair to at most one caller.
                synchronized (copyOnWriteArrayList) {
                    copyOnWriteArrayList.remove(listener);
                    if (copyOnWriteArrayList.isEmpty()) {
                        Pair2 pending = (Pair2) atomicReference.getAndSet(null);
                        if (pending != null) {
                            ((Cancellable3) pending.first).cancel();
                        }
                    }
                }
                return;
            default:
                ArrayList arrayList = (ArrayList) this.payload;
                NonEmptyString lensId = (NonEmptyString) this.context;
                Set set = (Set) this.extra;
                NullChecks.checkNotNull(lensId, "$lensId");
                // Each pair's second element is closed first, then a warning is logged under the
                // RemoteApiServiceUriDataHandler tag.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair2 pair = (Pair2) it.next();
                    LensesComponent.RemoteApiService wrappedCall = (LensesComponent.RemoteApiService) pair.second;
                    wrappedCall.close();
                    Logger2[] loggers = LogTags.loggers;
                    set.toString();
                    wrappedCall.toString();
                    Logger2.logWarn("RemoteApiServiceUriDataHandler");
                }
                return;
        }
    }
}
