// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package device;

import android.app.Activity;

/** The object the device-data page reaches as "Android"; it only keeps its activity. */
public class DeviceJsInterface {
    private Activity activity;

    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
}
