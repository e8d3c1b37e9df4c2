// Stands for the camera SDK's small adapters that wrap one object for the API that takes it.
package com.belrorix.camerakit.internal;

public final class Adapters {
    private Adapters() {
    }

    /**
     * Wraps a target; kind 13: the media player's extractors factory handed to a progressive source,
     * which makes one extractor holder (a Triple of kind 3) per load.
     */
    public static final class Wrapper {
        public final Object target;
        public final int kind;

        /** Kind 0: wraps an action, run by the Completable it is handed to. */
        public Wrapper(Object target) {
            this(target, 0);
        }

        public Wrapper(Object target, int kind) {
            this.target = target;
            this.kind = kind;
        }

        public ExtractorHolder createExtractorHolder() {
            return new Triple((ExtractorSource) target);
        }
    }
}
