/*
 * Each accepted frame gets a base orientation, taken from the processor's override when set and
 * from its default otherwise, plus two angles derived from it. A FrameRenderer built from the
 * frame, the captured fields and those angles is then passed to the processor's glThreadRunner.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import imaging.FrameInput;

import java.util.Set;

/**
 * Works out the frame orientation for the given camera and submits a renderer to the GL thread.
 */
public final class TransformConsumer implements Consumer {
    public final LensCoreImageProcessor config;
    public final int index;
    public final FrameInput sensor;
    public final AudioConsumerHolder first;
    public final AudioConsumerHolder second;
    public final SerializableInt firstSource;
    public final SerializableInt shutterSource;
    public final SerializableBoolean target;
    public final int turns;
    public final int scale;
    public final MatrixHolder renderState;
    public final MatrixHolder modelState;
    public final PromptInput callback;
    public final MatrixHolder resources;
    public final Set options;

    public TransformConsumer(
            LensCoreImageProcessor config, int index, FrameInput sensor,
            AudioConsumerHolder first, AudioConsumerHolder second,
            SerializableInt firstSource, SerializableInt shutterSource,
            SerializableBoolean target, int turns, int scale,
            MatrixHolder renderState, MatrixHolder modelState,
            PromptInput callback, MatrixHolder resources,
            Set options) {
        this.config = config;
        this.index = index;
        this.sensor = sensor;
        this.first = first;
        this.second = second;
        this.firstSource = firstSource;
        this.shutterSource = shutterSource;

        this.target = target;
        this.turns = turns;
        this.scale = scale;
        this.renderState = renderState;
        this.modelState = modelState;

        this.callback = callback;
        this.resources = resources;

        this.options = options;
    }

    @Override
    public void accept(Object item) {
        // The item must be a FrameInput; whether the camera is front-facing is read from the
        // captured sensor, not from this frame.
        FrameInput current = (FrameInput) item;

        Set options = this.options;
        Intrinsics.checkNotNullParameter(options, "$options");

        LensCoreImageProcessor processor = config;
        Integer overrideOrientation = processor.overrideOrientation;
        int baseOrientation = overrideOrientation != null
                ? overrideOrientation.intValue()
                : processor.defaultOrientation;

        int relativeAngle = baseOrientation - processor.defaultOrientation;

        // delta is the override's offset from the default, kept non-negative: base 90 with default
        // 270 gives (-180 + 360) % 360 = 180, and no override gives 0.
        int delta = (relativeAngle + 360) % 360;

        boolean frontFacing = sensor.isFrontFacing();
        int a = index;
        // Front-facing cameras add the base orientation to index and back-facing ones subtract it.
        // Index 90 with base 270 gives 0 in front and (90 - 270 + 360) % 360 = 180 at the back.
        int orientation = frontFacing
                ? (a + baseOrientation) % 360
                : (a - baseOrientation + 360) % 360;
        // Besides the captured fields, the renderer receives baseOrientation, delta and
        // orientation computed above.
        processor.glThreadRunner.get2(
                new FrameRenderer(
                        processor, current, processor, first,
                        second, firstSource, shutterSource, target, orientation, turns, scale,
                        renderState, modelState, callback, resources, baseOrientation,
                        options, delta, orientation, target
                )
        );
    }
}
