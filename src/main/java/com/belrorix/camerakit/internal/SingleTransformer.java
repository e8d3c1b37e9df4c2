// Stands for the camera SDK's transformer of single-value sources (what Observable4.compose hands its source to).
package com.belrorix.camerakit.internal;

public interface SingleTransformer {
    Observable4 apply(Observable4 upstream);
}
