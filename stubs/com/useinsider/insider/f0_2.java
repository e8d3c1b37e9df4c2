// Stand-in for a part of the Insider SDK under the minified name the app calls (the SDK is not served on Maven Central; an analytics service is not rebuilt):
// told the user's Insider id once it is known.
package com.useinsider.insider;

public interface f0_2 {
    void f(String insiderId);
}
