// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package gateway;

/** The one installed gateway configuration (instance), with its host and merchant keys. */
public class GatewayConfig {
    public static GatewayConfig instance;

    private String baseUrl;
    private String merchantId;
    private String publicKey;

    public String getBaseUrl() { return baseUrl; }
    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }
    public String getMerchantId() { return merchantId; }
    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
}
