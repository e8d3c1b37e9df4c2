// Stands for the camera SDK's profiled frame input that ProfilingImageProcessor hands on in place of a camera
// frame (read from the call shape): it keeps the reporters and clocks it was given and hands every frame call
// on to the wrapped input.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfilingInput implements ImageProcessing.Input {
    public final ImageProcessing.Input input;
    public final ValueConsumer eventReporter;
    public final ValueConsumer frameReporter;
    public final AtomicBoolean warmState;
    public final Clock2 clock;
    public final Clock timeUnitSource;

    public ProfilingInput(ImageProcessing.Input input, ValueConsumer eventReporter, ValueConsumer frameReporter,
                          AtomicBoolean warmState, Clock2 clock, Clock timeUnitSource) {
        this.input = input;
        this.eventReporter = eventReporter;
        this.frameReporter = frameReporter;
        this.warmState = warmState;
        this.clock = clock;
        this.timeUnitSource = timeUnitSource;
    }

    @Override
    public int getRotationDegrees() {
        return input.getRotationDegrees();
    }

    @Override
    public boolean isMirrored() {
        return input.isMirrored();
    }

    @Override
    public Closeable attach(Consumer consumer) {
        return input.attach(consumer);
    }

    @Override
    public ImageProcessor.Input.Frame readFrame() {
        return input.readFrame();
    }

    @Override
    public boolean isFrontFacing() {
        return input.isFrontFacing();
    }

    @Override
    public void attachTexture(int textureId) {
        input.attachTexture(textureId);
    }

    @Override
    public int getWidth() {
        return input.getWidth();
    }

    @Override
    public int getHeight() {
        return input.getHeight();
    }
}
