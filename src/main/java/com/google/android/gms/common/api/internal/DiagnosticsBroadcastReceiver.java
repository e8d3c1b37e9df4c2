// Stands for the camera SDK's diagnostics broadcast receiver (kind 2): each broadcast it gets while its subscription is live goes to the event stream.
package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrorix.camerakit.internal.SerialDisposable;
import com.belrorix.camerakit.internal.EventStream;

public final class DiagnosticsBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final SerialDisposable subscription;
    public final EventStream stream;

    public DiagnosticsBroadcastReceiver(int kind, SerialDisposable subscription, EventStream stream) {
        this.kind = kind;
        this.subscription = subscription;
        this.stream = stream;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!subscription.isDisposed()) {
            stream.observers.onNext(intent);
        }
    }
}
