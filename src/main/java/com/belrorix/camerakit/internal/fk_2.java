// The kind MetricEncoder holds from its making (r0); the encoder only requires it to be there.
package com.belrorix.camerakit.internal;

public final class fk_2 {
    public static final fk_2 r0 = new fk_2();

    private fk_2() {
    }
}
