// Stands for the camera SDK's shared defaults that its client code reads: the secure random source, made on first use.
package com.belrorix.camerakit.internal;

import java.security.SecureRandom;

public final class DefaultOptions {
    public static final Lazy secureRandom = new Lazy(new ValueProvider3() {
        @Override
        public Object getValue2() {
            return new SecureRandom();
        }
    });

    private DefaultOptions() {
    }
}
