// Stands for the SDK image processor's result type: what processing a still frame yields (an ImageInput, e.g. WithBitmap, when a bitmap came out).
package com.belrorix.camerakit.internal;

public interface ProcessingResult {
}
