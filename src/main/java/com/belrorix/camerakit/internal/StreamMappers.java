// The camera SDK's mappers of lens binding streams (behaviour read from the call shape in LensBindingsProvider, whose
// adjustment stream starts with CropRect.EMPTY and then drops repeats): ADJUSTMENT_MAPPER gives the crop rectangle an
// adjustment carries; anything that carries none counts as "no crop given".
package com.belrorix.camerakit.internal;

public final class StreamMappers {
    public static final Function3 ADJUSTMENT_MAPPER = value -> value instanceof CropRect ? value : CropRect.EMPTY;

    private StreamMappers() {
    }
}
