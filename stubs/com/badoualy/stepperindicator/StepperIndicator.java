/*
 * Stand-in for the step-indicator widget of com.badoualy:stepper-indicator (not served by Maven
 * Central): a row of step circles, the steps up to the current one filled. Only the members that
 * the app calls: the step count, the current step, the click listeners (I0, each an
 * OnStepClickListener) and the step bounds (J0).
 */
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class StepperIndicator extends View {
    public interface OnStepClickListener {
        void onStepClicked(int step);
    }

    /** Listeners told of a tapped step. */
    public ArrayList I0 = new ArrayList();
    /** Bounds of each step circle, for hit testing. */
    public ArrayList J0 = new ArrayList();
    private int stepCount = 2;
    private int currentStep;
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todo = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        done.setColor(Color.rgb(0x1E, 0x5A, 0xA8));
        todo.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
    }

    public void setStepCount(int count) {
        stepCount = count;
        layoutSteps();
        invalidate();
    }

    public void setCurrentStep(int step) {
        currentStep = step;
        invalidate();
    }

    /** A row of circles 24dp high, unless the layout fixes the height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(row, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutSteps();
    }

    private void layoutSteps() {
        J0.clear();
        float radius = getHeight() / 2f;
        float slot = stepCount > 0 ? getWidth() / (float) stepCount : 0f;
        for (int i = 0; i < stepCount; i++) {
            float cx = slot * i + slot / 2f;
            J0.add(new RectF(cx - radius, 0f, cx + radius, getHeight()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < J0.size(); i++) {
            RectF r = (RectF) J0.get(i);
            canvas.drawCircle(r.centerX(), r.centerY(), r.height() / 2f, i <= currentStep ? done : todo);
        }
    }
}
