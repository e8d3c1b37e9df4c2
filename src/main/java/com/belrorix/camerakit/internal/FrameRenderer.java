/*
 * Draws one camera frame into every output of a LensCoreImageProcessor each time run() executes.
 * It makes the pipeline's EGL surface current and reads a frame. If the session's closed or
 * released flag was set, it recomputes the capture mode and target size from the registered
 * outputs and hands a new texture request to the session's texture source. It then builds the
 * input matrix from the frame transform and optional overlay, and the output matrix from the
 * display rotation and flip flags, and submits a RenderRequest through the lens core's render
 * cache. Finally it draws the resulting texture into each output surface with that output's own
 * rotation. The width, height and mirror holders are rewritten on every run; the mode and size
 * holders change only on such a reset.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.ImageInput.FrameSource;
import com.belrorix.camerakit.internal.ImageInput.OrientationFlag;
import com.belrorix.camerakit.internal.ImageInput.TransformFlag;
import com.belrorix.camerakit.internal.Ordinals.FieldNumbers;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrameRenderer implements Runnable {
    public final LensCoreImageProcessor pipeline;
    public final FrameSource frameSource;
    public final LensCoreImageProcessor session;
    public final AudioConsumerHolder captureModeHolder;
    public final AudioConsumerHolder sizeHolder;
    public final SerializableInt width;
    public final SerializableInt height;
    public final SerializableBoolean mirrorHolder;
    public final int rotation;
    public final int sensorWidth;
    public final int sensorHeight;
    public final MatrixHolder inputMatrix;
    public final MatrixHolder outputMatrix;
    public final PromptInput overlayTransform;
    public final MatrixHolder textureMatrix;
    public final int displayRotation;
    public final Set transformFlags;
    public final int sensorOffset;
    public final int deviceRotation;
    public final SerializableBoolean flipHolder;

    public FrameRenderer(LensCoreImageProcessor pipeline, FrameSource frameSource, LensCoreImageProcessor session, AudioConsumerHolder captureModeHolder, AudioConsumerHolder sizeHolder, SerializableInt width, SerializableInt height, SerializableBoolean mirrorHolder, int rotation, int sensorWidth, int sensorHeight, MatrixHolder inputMatrix, MatrixHolder outputMatrix, PromptInput overlayTransform, MatrixHolder textureMatrix, int displayRotation, Set transformFlags, int sensorOffset, int deviceRotation, SerializableBoolean flipHolder) {
        this.pipeline = pipeline;
        this.frameSource = frameSource;
        this.session = session;
        this.captureModeHolder = captureModeHolder;
        this.sizeHolder = sizeHolder;
        this.width = width;
        this.height = height;
        this.mirrorHolder = mirrorHolder;
        this.rotation = rotation;
        this.sensorWidth = sensorWidth;
        this.sensorHeight = sensorHeight;
        this.inputMatrix = inputMatrix;
        this.outputMatrix = outputMatrix;
        this.overlayTransform = overlayTransform;
        this.textureMatrix = textureMatrix;
        this.displayRotation = displayRotation;
        this.transformFlags = transformFlags;
        this.sensorOffset = sensorOffset;
        this.deviceRotation = deviceRotation;
        this.flipHolder = flipHolder;
    }

    @Override
    public final void run() {
        Set transformFlags = this.transformFlags;
        MatrixHolder outputMatrix = this.outputMatrix;
        CodecHelper outputHelper = outputMatrix.helper;
        float[] inputTextureTransform = this.textureMatrix.values;
        MatrixHolder inputMatrix = this.inputMatrix;
        float[] inputTransformationMatrix = inputMatrix.values;
        int sensorHeight = this.sensorHeight;
        int sensorWidth = this.sensorWidth;
        CameraMode previewMode = CameraMode.PREVIEW;
        SerializableInt height = this.height;
        SerializableInt width = this.width;
        AudioConsumerHolder captureModeHolder = this.captureModeHolder;
        AudioConsumerHolder sizeHolder = this.sizeHolder;
        RenderContext renderContext = this.pipeline.surfaceHolder;
        // Every GL call later in this run, including viewport and framebuffer binds, depends on
        // this context being current, so it must come before the frame is read and drawn.
        renderContext.eglWrapper.makeCurrent(renderContext.surface);
        FrameSource frameSource = this.frameSource;
        // The frame stays held until it is released after the render request, once its timestamp,
        // transform and scale have been read.
        ImageProcessor.Input.Frame inputFrame = frameSource.readFrame();
        long inputTimestamp = inputFrame.getTimestamp();
        LensCoreImageProcessor session = this.session;
        MatrixHolder previewMat = session.matrixB;
        MatrixHolder captureMat = session.matrixA;
        LensCore lensCore = session.pipelineScope;
        ConcurrentHashMap outputs = session.outputs;
        // compareAndSet(true, false) clears the flag, so a reset happens once per setting. Because
        // of the short-circuit, when closed is cleared the released flag is left set, which
        // triggers another reset on the next run.
        if (session.closed.compareAndSet(true, false) || session.released.compareAndSet(true, false)) {
            Iterable keys = outputs.keySet();
            va2.E(keys, "outputs.keys");
            boolean hasVideo = false;
            boolean hasPhoto = false;
            // Scans the output keys for video (mapped ordinal 2) and photo (mapped ordinal 3)
            // types; other types do not affect the mode.
            for (oi1 key : (Iterable<oi1>) keys) {
                int type = ((OutputSpec) key.a).type;
                switch (OutputTypeMap.ordinals[FieldNumbers.indexOf(type)]) {
                    case 2:
                        hasVideo = true;
                        continue;
                    case 3:
                        hasPhoto = true;
                        continue;
                    default:
                        continue;
                }
            }
            // Video mode needs video outputs and no photo output. Any photo output gives photo
            // capture, and neither gives preview. For example, one video output plus one photo
            // output yields PHOTO_CAPTURE.
            captureModeHolder.value = hasVideo && !hasPhoto ? CameraMode.VIDEO_RECORDING : hasPhoto ? CameraMode.PHOTO_CAPTURE : previewMode;

            Size outputSize;
            // No outputs gives 0x0, and a single output gives its own size. With several outputs,
            // width and height are maximised separately over the type-1 outputs, or over all
            // outputs when none is type 1. For example, type-1 outputs of 1920x1080 and 1280x1440
            // give 1920x1440, a size that matches neither output.
            if (outputs.isEmpty()) {
                outputSize = new Size(0, 0);
            } else if (outputs.size() == 1) {
                OutputSize size = ((OutputSurface) CollectionUtils.first(outputs.values())).outputSize();
                outputSize = new Size(size.width, size.height);
            } else {
                // prefer the outputs of type 1 when sizing, else take all of them
                Map primarySurfaces = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) outputs.entrySet()) {
                    if (((OutputSpec) ((oi1) entry.getKey()).a).type == 1) {
                        primarySurfaces.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterator surfaces = (primarySurfaces.isEmpty() ? outputs : primarySurfaces).values().iterator();
                int maxWidth = 0;
                int maxHeight = 0;
                while (surfaces.hasNext()) {
                    OutputSize size = ((OutputSurface) surfaces.next()).outputSize();
                    maxWidth = Math.max(maxWidth, size.width);
                    maxHeight = Math.max(maxHeight, size.height);
                }
                outputSize = new Size(maxWidth, maxHeight);
            }
            sizeHolder.value = outputSize;

            int cameraOrientation;
            // Front-facing sources use orientation 1, all others 2.
            if (frameSource.isFrontFacing()) {
                cameraOrientation = 1;
            } else {
                cameraOrientation = 2;
            }

            // The width and height holders are only updated further down, so this request uses the
            // values left by the previous run, or the caller's initial values on the first run.
            Size size2 = new Size(width.value, height.value);
            CameraMode mode = (CameraMode) captureModeHolder.value;
            TimeRangeProvider textureRequest;
            switch (mode) {
                case PREVIEW:
                    textureRequest = new Preview(cameraOrientation, size2, (Size) sizeHolder.value);
                    break;
                case PHOTO_CAPTURE:
                    textureRequest = new PhotoCaptureRequest(cameraOrientation, size2, (Size) sizeHolder.value);
                    break;
                case VIDEO_RECORDING:
                    textureRequest = new VideoRecording(cameraOrientation, size2, (Size) sizeHolder.value);
                    break;
                default:
                    throw new InternalErrors.ErrorCode(7);
            }
            session.textureSource.setState(textureRequest);
        }

        SerializableBoolean mirrorHolder = this.mirrorHolder;
        boolean rotated;
        // A rotation that is not a multiple of 180, such as 90 or 270, swaps the sensor axes. A
        // 640x480 sensor rotated 90 gives width 480 and height 640; the mirror holder records
        // whether this swap happened.
        if (this.rotation % 180 != 0) {
            rotated = true;
        } else {
            rotated = false;
        }
        mirrorHolder.value = rotated;
        width.value = !rotated ? sensorWidth : sensorHeight;
        height.value = !rotated ? sensorHeight : sensorWidth;

        PromptInput overlayTransform = this.overlayTransform;
        // With an overlay, the input matrix becomes the inverse of the overlay matrix combined by
        // multiply with the frame's transform, which is staged in the texture matrix. Without one,
        // it is just the frame transform.
        if (overlayTransform != null) {
            float[] overlayValues = ((MatrixHolder) overlayTransform.third).values;
            va2.G(overlayValues, "floats");
            // arraycopy copies the whole source, so the destination array must be at least as long
            // or an ArrayIndexOutOfBoundsException is thrown.
            System.arraycopy(overlayValues, 0, inputTransformationMatrix, 0, overlayValues.length);
            inputMatrix.helper.getClass();
            va2.G(inputTransformationMatrix, "mInv");
            Matrix.invertM(inputTransformationMatrix, 0, inputTransformationMatrix, 0);
            float[] frameTransform = inputFrame.getTransformMatrix();
            va2.G(frameTransform, "floats");
            System.arraycopy(frameTransform, 0, inputTextureTransform, 0, frameTransform.length);
            inputMatrix.multiply(inputTextureTransform);
        } else {
            float[] frameTransform = inputFrame.getTransformMatrix();
            va2.G(frameTransform, "floats");
            System.arraycopy(frameTransform, 0, inputTransformationMatrix, 0, frameTransform.length);
        }

        float[] outputValues = outputMatrix.values;
        outputHelper.getClass();
        va2.G(outputValues, "");
        // The output matrix is rebuilt from identity on every run, so rotations and flips from
        // earlier frames do not accumulate.
        Matrix.setIdentityM(outputValues, 0);
        MatrixHolder.rotate(outputMatrix, this.displayRotation);
        if (transformFlags.contains(TransformFlag.HORIZONTAL_FLIP)) {
            // A horizontal flip is a 180-degree turn about the Y axis. The pooled array goes back
            // to the pool in finally, even if multiply throws.
            float[] flip = FloatArrayPool.acquire();
            try {
                outputHelper.getClass();
                Matrix.setRotateM(flip, 0, 180.0F, 0.0F, 1.0F, 0.0F);
                outputMatrix.multiply(flip);
            } finally {
                FloatArrayPool.POOL.release(flip);
            }
        }
        if (transformFlags.contains(TransformFlag.VERTICAL_FLIP)) {
            float[] flip = FloatArrayPool.acquire();
            try {
                outputHelper.getClass();
                // A vertical flip is a 180-degree turn about the X axis, applied after any
                // horizontal flip.
                Matrix.setRotateM(flip, 0, 180.0F, 1.0F, 0.0F, 0.0F);
                outputMatrix.multiply(flip);
            } finally {
                FloatArrayPool.POOL.release(flip);
            }
        }

        int textureId = session.textureId;
        float[] inputValues = inputMatrix.values;
        float[] transformedOutputValues = outputMatrix.values;
        int frameWidth = width.value;
        int frameHeight = height.value;
        Size targetSize = (Size) sizeHolder.value;
        // 36197 is GL_TEXTURE_EXTERNAL_OES
        RenderRequest request = new RenderRequest(textureId, 36197, inputTimestamp, inputValues, transformedOutputValues, frameWidth, frameHeight, targetSize.width, targetSize.height, inputFrame.getScaleX(), inputFrame.getScaleY(), this.rotation, frameSource.isFrontFacing(), (CameraMode) captureModeHolder.value);
        try {
            ((TextureSurface) lensCore.cameraCore.getRenderCache().get(request)).release();
        } finally {
            Pools.POOL.release(request);
        }

        // The camera frame is no longer needed once the render request has been submitted.
        inputFrame.release();
        for (Map.Entry entry : (Set<Map.Entry>) outputs.entrySet()) {
            oi1 key = (oi1) entry.getKey();
            OutputSurface outputSurface = (OutputSurface) entry.getValue();
            OutputSpec spec = (OutputSpec) key.a;
            Set orientationFlags = (Set) key.b;
            int type = spec.type;
            int textureIndex;
            // Outputs of type 2 or 3 read texture 0; every other type reads texture 1.
            if (type != 2 && type != 3) {
                textureIndex = 1;
            } else {
                textureIndex = 0;
            }
            CameraCore textureCore = lensCore.cameraCore;
            CameraCore sampleCore = lensCore.cameraCore;
            Object texture = textureCore.getTextureCache().get(Integer.valueOf(textureIndex));
            TextureSurface textureSurface = (TextureSurface) texture;
            // fall back to texture 0 when texture 1 has not been created
            if (textureSurface.getTextureId() == 0 && textureIndex == 1) {
                textureSurface.release();
                texture = sampleCore.getTextureCache().get(Integer.valueOf(0));
                textureIndex = 0;
            }

            TextureSurface currentTexture = (TextureSurface) texture;
            // Stores the texture's height first and width second, the same order later passed to
            // applyTransform.
            session.currentSize = new Size(currentTexture.getHeight(), currentTexture.getWidth());
            float[] textureTransform = captureMat.values;
            va2.G(textureTransform, "textureTransform");
            // A fresh buffer is created only when the pool is empty. Either way, count carries the
            // texture index and samples the capture matrix values, and the buffer goes back to the
            // pool right after process.
            SampleBuffer sampleBuffer = (SampleBuffer) PoolHolder.sampleBufferPool.acquire();
            if (sampleBuffer == null) {
                sampleBuffer = new SampleBuffer();
                sampleBuffer.samples = new float[16];
            }
            sampleBuffer.count = textureIndex;
            sampleBuffer.samples = textureTransform;
            sampleBuffer.complete = true;
            sampleCore.getSampleRenderer().process(sampleBuffer);
            PoolHolder.sampleBufferPool.release(sampleBuffer);

            // The pooled mark's value is always overwritten from the output's timestamp supplier.
            // It is returned to the pool in the finally block, even if drawing throws.
            TimeMark timestamp = (TimeMark) TimeMarkPool.POOL.acquire();
            if (timestamp == null) {
                timestamp = new TimeMark();
                timestamp.value = -1L;
            }
            timestamp.value = ((Number) spec.timestampSupplier.get()).longValue();
            outputSurface.prepare();
            outputSurface.setTimestamp(timestamp.value);
            try {
                OutputSize size = outputSurface.outputSize();
                GlErrorChecker glErrorChecker = size.glErrorChecker;
                int outputRotation = spec.rotation;
                // Integer.MIN_VALUE marks an unset rotation
                if (outputRotation == Integer.MIN_VALUE) {
                    outputRotation = 0;
                }
                if (!orientationFlags.contains(OrientationFlag.ROTATION_LOCKED)) {
                    // Unless rotation is locked, the sensor offset is subtracted and the result
                    // wrapped, which gives 0 to 359 when both values lie in that range. For
                    // example, a rotation of 90 with an offset of 270 gives (90 - 270 + 360) % 360
                    // = 180.
                    outputRotation = (outputRotation - this.sensorOffset + 360) % 360;
                }
                // The test is true when the two rotations differ by an odd multiple of 90. For
                // example, 90 and 180 give -90, which is non-zero modulo 180 and so flipped; a
                // negative remainder still tests correctly against zero.
                boolean isFlipped = (this.deviceRotation - outputRotation) % 180 != 0;
                CodecHelper previewHelper = previewMat.helper;
                float[] previewValues = previewMat.values;
                previewHelper.getClass();
                va2.G(previewValues, "");
                Matrix.setIdentityM(previewValues, 0);
                // Translating to the centre before rotating, then back afterwards, makes the
                // rotation turn about the texture centre (0.5, 0.5) rather than a corner.
                previewMat.translate(-0.5F, -0.5F);
                MatrixHolder.rotate(previewMat, outputRotation);
                previewMat.translate(0.5F, 0.5F);
                EnumValue.applyTransform(previewMat, currentTexture.getHeight(), currentTexture.getWidth(), this.flipHolder.value, size.width, size.height, isFlipped);
                previewMat.helper.getClass();
                va2.G(previewValues, "mInv");
                // The fitted matrix is inverted in place, then combined with the capture matrix by
                // multiply.
                Matrix.invertM(previewValues, 0, previewValues, 0);
                va2.G(captureMat, "transformationMatrix");
                previewMat.multiply(captureMat.values);
                int[] viewport = size.viewport;
                glErrorChecker.getClass();
                va2.G(viewport, "params");
                // The viewport comes from the output's own size, so each output is drawn at its
                // own dimensions.
                GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
                // 36160 is GL_FRAMEBUFFER, 3089 is GL_SCISSOR_TEST
                GLES20.glBindFramebuffer(36160, 0);
                // Drawing goes to default framebuffer 0 with scissoring off, so the whole viewport
                // is covered.
                GLES20.glDisable(3089);
                try {
                    QuadRenderer recorder = session.quadRenderer;
                    // With no quad renderer nothing is drawn, but the buffers are still swapped
                    // below.
                    if (recorder != null) {
                        recorder.render(currentTexture.getTextureId(), previewMat);
                    }
                } finally {
                    glErrorChecker.getClass();
                    // Framebuffer 0 is rebound even if rendering throws.
                    GLES20.glBindFramebuffer(36160, 0);
                }

                Surface surface = outputSurface.getSurface();
                // Buffers are swapped only for a valid Surface; otherwise the failure is logged
                // and the output is skipped for this frame.
                if (surface.isValid()) {
                    outputSurface.swapBuffers();
                } else {
                    MediaUtils[] loggers = ErrorReporterHolder.loggers;
                    surface.toString();
                    Logger2.log();
                }
            } finally {
                TimeMarkPool.POOL.release(timestamp);
            }
            // Each output's texture is released after it is drawn, including a texture picked as
            // the fallback.
            currentTexture.release();
        }
    }
}
