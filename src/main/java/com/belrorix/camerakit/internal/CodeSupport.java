// Stands for the SDK's shared code helpers that its generated hashCode methods call.
package com.belrorix.camerakit.internal;

public final class CodeSupport {

    private CodeSupport() {
    }

    public static final class Hashing {

        private Hashing() {
        }

        /** One step of a combined hash: (hash + value's hash) times multiplier. */
        public static int mix(int hash, int multiplier, String value) {
            return (hash + value.hashCode()) * multiplier;
        }
    }
}
