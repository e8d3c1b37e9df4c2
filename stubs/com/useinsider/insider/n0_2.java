// Stand-in for the Insider SDK's in-app template model under the minified name the app calls (the SDK
// is not served on Maven Central; an analytics service is not rebuilt): it keeps the template's JSON.
package com.useinsider.insider;

import org.json.JSONObject;

public final class n0_2 {
    public final JSONObject a;

    public n0_2(JSONObject templateLayout) {
        this.a = templateLayout;
    }
}
