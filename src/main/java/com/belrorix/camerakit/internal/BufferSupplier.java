// The camera SDK's supplier of a fresh buffer collection, the role BoundedPool's get() plays (BoundedPool names
// it ValueSupplier, which in this tree is the single-item stream, so this shape has its own name).
package com.belrorix.camerakit.internal;

public interface BufferSupplier {
    Object get();
}
