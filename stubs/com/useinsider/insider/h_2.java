// Stand-in for the Insider SDK's campaign response observer under the minified name the app calls
// (the SDK is not served on Maven Central; an analytics service is not rebuilt): it keeps the
// campaign part that the answer goes to.
package com.useinsider.insider;

public final class h_2 {
    public final u0_2.Campaigns campaigns;

    /** The accept error text of an in-app message's terms (the same minified name, for app.core.ComponentHolder). */
    public String a;

    public h_2(u0_2.Campaigns campaigns) {
        this.campaigns = campaigns;
    }

    /** The terms model of an in-app message, which has no campaign part. */
    public h_2() {
        this((u0_2.Campaigns) null);
    }

    /** The products of a cart event (the same minified name, for the checkout's combos). */
    public o_2[] products;

    public h_2(o_2[] products) {
        this((u0_2.Campaigns) null);
        this.products = products;
    }
}
