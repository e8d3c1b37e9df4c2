/*
 * Adapts the AndroidX lifecycle observer callbacks to a single handler: each of the six callbacks
 * checks that its owner is not null and passes the matching Lifecycle.Event to handler.onEvent.
 * The handler thus sees events in the order the lifecycle delivers them and never receives the
 * owner itself.
 */
package com.belrorix.camerakit.internal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventForwarder implements DefaultLifecycleObserver {

    public final LifecycleEventHandler handler;

    public LifecycleEventForwarder(final LifecycleEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // checkNotNullParameter throws for a null owner, so the handler is not called in that
        // case.
        Intrinsics.checkNotNullParameter(owner, "owner");
        handler.onEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        handler.onEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        handler.onEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        handler.onEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        handler.onEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        handler.onEvent(Lifecycle.Event.ON_DESTROY);
    }

}
