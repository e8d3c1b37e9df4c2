// Stand-in for a part of the Insider SDK under the minified name the app calls (the SDK is not served on Maven Central; an analytics service is not rebuilt):
// a user's identifiers, a by kind ("em" e-mail, "pn" phone number, "uuid", "c_" custom ones).
package com.useinsider.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    public final Map<String, String> a = new LinkedHashMap<>();

    /** Adds the e-mail address. */
    public d_2 b(String email) {
        a.put("em", email);
        return this;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
