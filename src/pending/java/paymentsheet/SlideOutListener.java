/*
 * Listener for a view animation that keeps the view visible. When the animation ends, it slides
 * the view horizontally over data.count milliseconds and chains a RotationAnimatorListener that
 * carries onDone.
 */
package paymentsheet;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import animation.Counter;
import app.screens.SwitchedInvoker0;

public final class SlideOutListener implements Animation.AnimationListener {

    public final View view;
    public final Counter data;
    public final int distance;
    public final SwitchedInvoker0 onDone;

    public SlideOutListener(View view, Counter data, int distance, SwitchedInvoker0 onDone) {
        this.view = view;
        this.data = data;
        this.distance = distance;
        this.onDone = onDone;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        data.getClass();
        float left = view.getLeft();
        float halfWidth = (view.getRight() - view.getLeft()) / 2.0f;
        // Moves the view so its center lands at distance / 2. For example, left 40, right 240 and
        // distance 200 give halfWidth 100 and target -(100 + 40 - 100) = -40, which moves the
        // center from 140 to 100.
        float targetTranslation = -(halfWidth + left - distance / 2.0f);
        float[] translationValues = new float[]{0.0f, targetTranslation};

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", translationValues);
        animator.setDuration(data.count);
        animator.addListener(new RotationAnimatorListener(data, view, onDone));
        animator.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}
