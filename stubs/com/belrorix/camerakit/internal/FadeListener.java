// Stands for the SDK's animator listener built from callbacks (kind 13: a fading text view's fade): runs the end callback when the animation ends, the start callback (if any) when it starts.
package com.belrorix.camerakit.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FadeListener extends AnimatorListenerAdapter {
    public final ValueProvider3 onEnd;
    public final ValueProvider3 onStart;
    public final int kind;

    public FadeListener(ValueProvider3 onEnd, ValueProvider3 onStart, int kind) {
        this.onEnd = onEnd;
        this.onStart = onStart;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (onStart != null) {
            onStart.getValue2();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.getValue2();
        }
    }
}
