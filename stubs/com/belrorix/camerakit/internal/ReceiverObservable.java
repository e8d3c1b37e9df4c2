// The camera SDK's stream of a broadcast receiver's intents: it keeps the context the receiver is registered with, so cleanup unregisters it there.
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ReceiverObservable {
    public final Context context;

    public ReceiverObservable(Context context) {
        this.context = context;
    }
}
