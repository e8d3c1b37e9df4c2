// Stand-in for the card payment SDK's intent data that a 3-D Secure challenge result carries, under the
// name the app's code names (the payment processor's SDK is not rebuilt): the intent's client secret and
// the key and account its requests are made with.
package model;

public final class PaymentIntentData {
    private final String clientSecret;
    private final String apiKey;
    private final String accountId;

    public PaymentIntentData(String clientSecret, String apiKey, String accountId) {
        this.clientSecret = clientSecret;
        this.apiKey = apiKey;
        this.accountId = accountId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAccountId() {
        return accountId;
    }
}
