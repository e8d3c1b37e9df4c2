// Stands for the camera SDK HTTP client's queued asynchronous call: the dispatcher runs it on its executor, and it reports its call's outcome to its callback.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class QueuedCall implements Runnable {
    public final HttpCall call;
    public final HttpCallback callback;
    /** Calls running to the same host; shared by the queued calls of one host. */
    public volatile AtomicInteger callsPerHost = new AtomicInteger(0);

    public QueuedCall(HttpCall call, HttpCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.callback.onResponse(this.call, this.call.fetchResponse());
        } catch (IOException e) {
            this.callback.onFailure(this.call, e);
        }
    }
}
