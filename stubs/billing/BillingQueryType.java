/*
 * Stand-in for the product type that an analytics SDK's in-app purchase logging queries the Play
 * Billing client for (the billing service is not rebuilt).
 */
package billing;

public enum BillingQueryType {
    INAPP("inapp"),
    SUBS("subs");

    public final String type;

    BillingQueryType(String type) {
        this.type = type;
    }
}
