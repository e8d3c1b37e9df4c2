// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package gateway;

/** A client for one merchant; built only through its declared constructor. */
public class GatewayClient {
    private final String baseUrl;
    private final String merchantId;
    private final String publicKey;

    GatewayClient(String baseUrl, String merchantId, String publicKey) {
        this.baseUrl = baseUrl;
        this.merchantId = merchantId;
        this.publicKey = publicKey;
    }
}
