/*
 * Stand-in: the name under which the code uses Volley's NetworkResponse (Volley is served; this
 * hands on to it), made from the status, body, not-modified flag and headers.
 */
package net;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import java.util.List;

public class NetworkResult extends NetworkResponse {
    public NetworkResult(int statusCode, byte[] data, boolean notModified, List<Header> headers) {
        super(statusCode, data, notModified, 0, headers);
    }
}
