// Stands for the camera SDK's memoizing suppliers: computes a value once, on the first get.
package com.belrorix.camerakit.internal;

public final class Suppliers {
    private Suppliers() {
    }

    /** Kind 1: the pooled-instance slot of a Triple (kind 20), holding that Triple's instance (its primary). */
    public static final class Memo {
        public final Object owner;
        public final int kind;
        private volatile boolean computed;
        private Object value;

        public Memo(Object owner, int kind) {
            this.owner = owner;
            this.kind = kind;
        }

        public Object get() {
            if (!computed) {
                synchronized (this) {
                    if (!computed) {
                        value = compute();
                        computed = true;
                    }
                }
            }
            return value;
        }

        private Object compute() {
            switch (kind) {
                case 1:
                    return new InstanceSlot(((Triple) owner).primary);
                default:
                    throw new IllegalStateException("Unknown memo kind " + kind);
            }
        }
    }
}
