/*
 * Consumer whose kind selects one of two reactions, both ending in a subscription to the adapter's
 * observable. Kind 0 expects a Boolean and subscribes only when it is true. Any other kind expects
 * a StateEvent and, for a ReadyEvent, first dispatches a LensListenerAdapter and then subscribes.
 * The subscribing observer uses a LensAdjustmentConsumer with mode 1 for kind 0 and mode 0
 * otherwise.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import events.ReadyEvent;
import events.StateEvent;

import java.util.concurrent.ConcurrentHashMap;

public final class ResultConsumer implements Consumer {

    public final int kind;

    public final SubscriptionAdapter adapter;

    public ResultConsumer(Consumer consumer, SubscriptionAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Preconditions.checkNotNullValue(bool, "success");
                if (bool.booleanValue()) {
                    SubscriptionAdapter subscriptionAdapter = this.adapter;
                    ObservableSource source = subscriptionAdapter.observable;
                    CompositeDisposable disposables = subscriptionAdapter.disposables;
                    // The observer receives the adapter's CompositeDisposable and is added to it
                    // before subscribe is called. It is therefore already tracked by the group if
                    // the source emits or fails during subscription.
                    AutoReleaseObserver observer = new AutoReleaseObserver(disposables, new LensAdjustmentConsumer(subscriptionAdapter, 1), null, () -> { });
                    disposables.add(observer);
                    source.subscribe(observer);
                }
                return;
            default:
                StateEvent event = (StateEvent) obj;
                // Events other than ReadyEvent are ignored, with nothing dispatched and no
                // subscription made.
                if (event instanceof ReadyEvent) {
                    SubscriptionAdapter subscriptionAdapter2 = this.adapter;
                    subscriptionAdapter2.dispatcher.dispatch(new LensListenerAdapter(event, 23));
                    new ConcurrentHashMap<>();
                    ObservableSource source2 = subscriptionAdapter2.observable;
                    CompositeDisposable disposables2 = subscriptionAdapter2.disposables;
                    AutoReleaseObserver observer2 = new AutoReleaseObserver(disposables2, new LensAdjustmentConsumer(subscriptionAdapter2, 0), null, () -> { });
                    disposables2.add(observer2);
                    source2.subscribe(observer2);
                    return;
                }
                return;
        }
    }
}
