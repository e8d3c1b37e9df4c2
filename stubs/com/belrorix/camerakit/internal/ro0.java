/*
 * Stand-in for a minified merged task under the name the code calls. Kind 9 is the Insider SDK's
 * request for the user's identity (owner asks for id with its identifiers); the SDK is not served on
 * Maven Central and its server is not rebuilt, so the request is written to the log and not sent, and
 * no identity comes back.
 */
package com.belrorix.camerakit.internal;

import android.util.Log;

public final class ro0 implements Runnable {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final int kind;

    public ro0(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("Insider", "identity request for " + first + " with " + second + " not sent: no Insider server");
    }
}
