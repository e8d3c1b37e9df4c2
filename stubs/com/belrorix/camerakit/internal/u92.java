// Stand-in: the minified name under which the code uses Volley's retry policy (timeout in ms,
// number of retries); it hands on to com.android.volley.DefaultRetryPolicy.
package com.belrorix.camerakit.internal;

import com.android.volley.DefaultRetryPolicy;

public class u92 extends DefaultRetryPolicy {
    public u92(int timeoutMs, int maxNumRetries) {
        super(timeoutMs, maxNumRetries, DEFAULT_BACKOFF_MULT);
    }
}
