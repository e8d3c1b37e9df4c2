/*
 * Text view that consumes ResultEvent values. A ShowEvent makes it opaque, visible and focusable,
 * and a timer event hides it at once. fadeOut either animates alpha down to 0 or hides the view
 * straight away. The current AnimationState lives in animation; each new state cancels the
 * previous animator, starts its own, and then replaces the stored state. Pending hide callbacks go
 * through a handler on the main looper.
 */
package com.belrorix.camerakit.internal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class FadingTextView extends AppCompatTextView implements ValueConsumer {

    /**
     * Full-opacity fade length, scaled down by the current alpha in fadeOut.
     */
    private static final int DEFAULT_FADE_DURATION_MS = 250;

     public static final int DEFAULT_VISIBILITY = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LensStateTask hideTask = new LensStateTask(this,0);

    /**
     * Kept so that the next show or fade can cancel whatever animator is still running.
     */
    public SharedUtils animation = new AnimationState();

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void accept(Object obj) {
        ResultEvent viewModel = (ResultEvent) obj;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        if(viewModel instanceof ShowEvent){
            Runnable runnable = new FadeTask(1, hideTask);
            // Pending FadeTask callbacks are removed before the view is shown again.
            handler.removeCallbacks(runnable);
            setAlpha(1);
            VisibleAnimationState newAnim= new VisibleAnimationState(null, null);
            // The previous animator is cancelled before the new state takes over.
            Animator createdAnim =  animation.createAnimator();
            if(createdAnim != null){createdAnim.cancel();}
            Animator startAnim = newAnim.animator;
            if(startAnim != null){startAnim.start();}
            animation=newAnim;
            // 0 is View.VISIBLE.
            setVisibility(0);
            setText(null);
            setFocusable(true);
            setFocusableInTouchMode(true);
            announceForAccessibility(null);
            return;
        }
        if(viewModel instanceof LensEventBase){
            getResources();
            throw null;

        }
        // Events of any other type leave the view unchanged.
        if(!(viewModel instanceof AbstractBaseTimer)){
            return;
        }
        // A timer event hides the view without animation.
        fadeOut(false);
    }

    public final void fadeOut(boolean animate) {
        handler.removeCallbacks(new FadeTask(0, hideTask));
        final AnimationState newAnimation;
        if (animate) {
            // the fade takes less time when the view is already partly transparent
            long fadeDuration = (long) ((float) FadingTextView.DEFAULT_FADE_DURATION_MS * this.getAlpha());
            // At alpha 0.4 the fade lasts 100 ms; at full opacity it lasts 250 ms.
            Animator fadeOut = ObjectAnimator.ofFloat((Object) this, "alpha", 0.0F).setDuration(
                    fadeDuration);
            Intrinsics.checkNotNullExpressionValue(fadeOut, "ofFloat(target, \"alpha\",\u2026   .setDuration(duration)");
            Animator animator = fadeOut;
            LensStateTask fade =  new LensStateTask(this, 1);
            LensComponentProvider listener = new LensComponentProvider(fade, 24);

            // The end-of-fade listener wraps LensStateTask mode 1, which is distinct from
            // hideTask's mode 0.
            animator.addListener(new FadeListener(listener, null, 13));
            newAnimation = new AnimationState(fadeOut);
        } else {
            // 8 is View.GONE; the view also drops focusability so hidden text cannot hold focus.
            this.setVisibility(8);
            this.setAlpha(0.0F);
            this.setFocusable(false);
            this.setFocusableInTouchMode(false);
            newAnimation = new AnimationState();
        }
        // Cancelling the old animator first keeps an earlier fade or show from continuing to
        // change alpha after the new one starts.
        Animator previousAnimator = this.animation.createAnimator();
        if (previousAnimator != null) {
            previousAnimator.cancel();
        }

        Animator nextAnimator = newAnimation.animator;
        if (nextAnimator != null) {
            nextAnimator.start();
        }
        this.animation = newAnimation;
    }
}
