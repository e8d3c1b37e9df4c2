// Stands for the SDK's file resource payload of a lens: a resource described by its kind (kind 3 is not ranked ahead of the lens's other payloads).
package com.belrorix.camerakit.internal;

public final class FileResource implements ResourcePayload {
    public final Descriptor descriptor;

    public FileResource(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** What kind of resource the payload is. */
    public static final class Descriptor {
        public final int kind;

        public Descriptor(int kind) {
            this.kind = kind;
        }
    }
}
