// Stand-in for the Insider SDK's campaign response observer under the minified name the app calls
// (the SDK is not served on Maven Central; an analytics service is not rebuilt): it keeps the
// campaign part that the answer goes to.
package com.useinsider.insider;

public final class h_2 {
    public final u0_2.Campaigns campaigns;

    public h_2(u0_2.Campaigns campaigns) {
        this.campaigns = campaigns;
    }
}
