// Stands for the camera SDK's transformer of a single-value source into another (the shape LensAdjustmentsProvider
// implements under the minified name StreamTransformer, which the tree's merged combiner class holds); the member is
// read from the call shape.
package com.belrorix.camerakit.internal;

public interface SingleSourceTransformer {
    Observable4 applyAdjustments(Observable4 source);
}
