// Stands for the camera SDK's lens core renderer as its still-image path reaches it (LensCore.renderer, then
// getProcessor().process(input)). The native lens engine is not rebuilt: its processor hands a bitmap input back
// unprocessed, as a bitmap result, and has no result for any other input.
package com.belrorix.camerakit.internal;

public final class LensImageRenderer {
    private final Processor processor = new Processor();

    public Processor getProcessor() {
        return processor;
    }

    /** Processes one still-image input. */
    public static final class Processor {
        public Object process(Object input) {
            if (input instanceof BitmapRequest) {
                return new WithBitmap(((BitmapRequest) input).bitmap);
            }
            return null;
        }
    }
}
