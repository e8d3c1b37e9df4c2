// Stand-in for the 3-D Secure SDK's app info, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.coroutine.SuspendAction uses.
package sdk;

/** The SDK's id for this app install and the app version it was stored for. */
public final class SdkAppInfo {
    public final String sdkAppId;
    public final int version;

    public SdkAppInfo(String sdkAppId, int version) {
        this.sdkAppId = sdkAppId;
        this.version = version;
    }
}
