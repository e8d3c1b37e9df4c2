// Stand-in for a part of the Insider SDK under the minified name the app calls (the SDK is not served on Maven Central; an analytics service is not rebuilt):
// where the core keeps the user's identity (the object in u0_2.y0): h the Insider id, g the
// identifiers, f the attributes.
package com.useinsider.insider;

import java.util.Map;

public class IdentityStore {
    public String insiderId;
    public d_2 identifiers = new d_2();
    public Map<String, Object> attributes;

    public void h(String insiderId) {
        this.insiderId = insiderId;
    }

    public void g(d_2 identifiers) {
        this.identifiers = identifiers;
    }

    public void f(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
