// Stand-in: the minified name under which the code uses Volley's retry policy (timeout in ms,
// number of retries); it hands on to com.android.volley.DefaultRetryPolicy. a is the current
// timeout, b the retries made so far, c the most retries allowed; each retry doubles the timeout.
package com.belrorix.camerakit.internal;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class u92 extends DefaultRetryPolicy {
    public int a;
    public int b;
    public final int c;

    public u92(int timeoutMs, int maxNumRetries) {
        super(timeoutMs, maxNumRetries, DEFAULT_BACKOFF_MULT);
        a = timeoutMs;
        c = maxNumRetries;
    }

    @Override
    public int getCurrentTimeout() {
        return a;
    }

    @Override
    public int getCurrentRetryCount() {
        return b;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        b++;
        a += (int) (a * DEFAULT_BACKOFF_MULT);
        if (b > c) {
            throw error;
        }
    }
}
