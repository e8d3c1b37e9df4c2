/*
 * Animator listener that, when the previous animation ends, starts a 1500 ms rotation animator on
 * the view. That animator's listener is built from onDone.
 */
package paymentsheet;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import animation.Counter;
import app.screens.SwitchedInvoker0;
import app.views.AnimationEndListener;

public final class RotationAnimatorListener implements Animator.AnimatorListener {

    public final Counter data;
    public final View view;
    public final SwitchedInvoker0 onDone;

    public RotationAnimatorListener(Counter data, View view, SwitchedInvoker0 onDone) {
        this.data = data;
        this.view = view;
        this.onDone = onDone;
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {
        // Dereferences data, so a null data throws NullPointerException here.
        data.getClass();
        // The start and end values are both 0, so rotation stays at 0 and this animator acts as a
        // 1500 ms pause before its end listener runs.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f, 0.0f});
        animator2.setDuration(1500L);
        animator2.addListener(new AnimationEndListener(onDone, 3));
        animator2.start();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {}
}
