// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package device;

import android.util.Log;

/** Holds the host and merchant that the device-data page is loaded from. */
public class DeviceCollector {
    private final int mode;
    private String baseUrl;
    private String merchantId;

    public DeviceCollector(int mode) { this.mode = mode; }

    public String getBaseUrl() { return baseUrl; }
    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }
    public String getMerchantId() { return merchantId; }
    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }

    public static void log(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
