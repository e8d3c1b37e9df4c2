// Written from its callers (BaseSessionBuilder sets one on a new session's options; ComponentProvider kind 1 hands it
// to the remote channel's error interceptor): the options' default error handler, which logs each failed call's error.
package com.belrorix.camerakit.internal;

import android.util.Log;

import com.belrorix.camerakit.common.Consumer;

public final class DefaultHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Log.w("DefaultSession", "Remote call failed", error);
    }
}
