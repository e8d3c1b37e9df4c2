// Stand-in for the Insider SDK's runnable task under the minified name the app calls (the SDK is
// not served on Maven Central; an analytics service is not rebuilt): the SDK's core runs a on it.
package com.useinsider.insider;

public interface m0_2 {
    void a();
}
