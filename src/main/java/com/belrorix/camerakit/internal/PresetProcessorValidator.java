/*
 * Casts the input to PresetProcessor, rejects null through NullChecks, and returns the same
 * reference unchanged; an input of any other type throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

public final class PresetProcessorValidator implements Consumer2 {

    @Override
    public final Object get2(Object processor) {
        PresetProcessor presetProcessor = (PresetProcessor) processor;
        NullChecks.checkNotNull(presetProcessor, "presetProcessor");
        return presetProcessor;
    }
}
