// The SDK's minified no-argument function type: a() computes and returns its value. It is the
// same contract as ValueProvider3 (whose getValue2 some implementations write instead), so each
// form hands on to the other's implementation.
package com.belrorix.camerakit.internal;

public interface ms1 extends ValueProvider3 {
    Object a();

    @Override
    default Object getValue2() {
        return a();
    }
}
