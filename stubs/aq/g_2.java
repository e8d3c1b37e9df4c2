// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// Sends analytics requests: a sends event with its callback and parameters.
package aq;

import java.util.Map;

public interface g_2 {
    void a(c_2 event, pm.e_2 callback, Map<?, ?> params);
}
