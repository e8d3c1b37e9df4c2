/*
 * Supplies a buffering policy. The only constructor sets variant 1, so get builds a new
 * BufferPolicy with its own BufferAllocator on every call.
 */
package com.belrorix.camerakit.internal;

public final class LoadControlFactory implements ValueProvider2 {
    public final int variant;

    public LoadControlFactory() {
        super();
        this.variant = 1;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return LoadControlDefaults.DEFAULT;

            default:
                return new BufferPolicy(new BufferAllocator(),
                        50000,
                        50000,
                        2500,
                        5000,
                        false);
        }
    }
}
