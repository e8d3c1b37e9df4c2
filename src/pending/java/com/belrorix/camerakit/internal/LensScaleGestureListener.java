/*
 * Turns Android pinch gestures into lens-core commands. onScaleBegin resets a running scale to 1,
 * and each onScale multiplies it by the detector's factor. Each of the three callbacks maps the
 * focus point through positionMapper, runs a hit test at that point, and then enqueues a
 * GestureCommand with final argument 1, 0 or 2 for begin, scale and end. The command is enqueued
 * whether or not the hit test passes.
 */
package com.belrorix.camerakit.internal;

import android.view.ScaleGestureDetector;

public final class LensScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Product of the scale factors since the last begin; for example, factors 1.1 and then 0.5
     * give 0.55. Before any begin it is 0 and stays 0.
     */
    public float currentScale;
    public final TouchNormalizingConverter positionMapper;
    public final LensCore lensCore;
    public final TouchEventHandler fallbackHandler;

    /**
     * Rejects a null core or fallback handler; the mapper is stored without a check and is
     * dereferenced on every callback.
     */
    public LensScaleGestureListener(LensCore lensCore, TouchNormalizingConverter touchNormalizingConverter, TouchEventHandler touchEventHandler) {
        Checks.requireParam(lensCore, "lensCore");
        Checks.requireParam(touchEventHandler, "fallbackGestureHandler");
        this.lensCore = lensCore;
        this.positionMapper = touchNormalizingConverter;
        this.fallbackHandler = touchEventHandler;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Checks.requireParam(scaleGestureDetector, "detector");
        this.currentScale *= scaleGestureDetector.getScaleFactor();
        // The mapper is given no output array, and the array it returns is read as x at index 0
        // and y at index 1.
        float[] normalizePosition = this.positionMapper.normalizePosition((float[]) null, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        float x = normalizePosition[0];
        float y = normalizePosition[1];
        if (!TouchHitTest.hits(this.lensCore, x, y, 8)) {
            scaleGestureDetector.getScaleFactor();
            scaleGestureDetector.getCurrentSpan();
            this.fallbackHandler.getClass();
        }
        // The command carries this listener and the mapped point.
        this.lensCore.enqueue(new GestureCommand(this, x, y, 0));
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Checks.requireParam(scaleGestureDetector, "detector");
        // Reset here so each pinch's running product starts from 1, independent of earlier
        // gestures.
        this.currentScale = 1.0f;
        float[] normalizePosition = this.positionMapper.normalizePosition((float[]) null, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        float x = normalizePosition[0];
        float y = normalizePosition[1];
        if (!TouchHitTest.hits(this.lensCore, x, y, 8)) {
            scaleGestureDetector.getFocusX();
            scaleGestureDetector.getFocusY();
            scaleGestureDetector.getCurrentSpan();
            this.fallbackHandler.getClass();
        }
        this.lensCore.enqueue(new GestureCommand(this, x, y, 1));
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        // onScaleEnd does not change currentScale, so it keeps the final product until the next
        // begin.
        Checks.requireParam(scaleGestureDetector, "detector");
        float[] normalizePosition = this.positionMapper.normalizePosition((float[]) null, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        float x = normalizePosition[0];
        float y = normalizePosition[1];
        if (!TouchHitTest.hits(this.lensCore, x, y, 8)) {
            this.fallbackHandler.getClass();
        }
        this.lensCore.enqueue(new GestureCommand(this, x, y, 2));
    }
}
