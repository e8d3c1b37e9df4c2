// The SDK's shown state of a fading text view: the animation that shows it (none when shown at once) and the text it shows.
package com.belrorix.camerakit.internal;

import android.animation.Animator;

public final class VisibleAnimationState extends SharedUtils {
    public final Animator animator;
    public final CharSequence text;

    public VisibleAnimationState(Animator animator, CharSequence text) {
        super();
        this.animator = animator;
        this.text = text;
    }

    @Override
    public Animator createAnimator() {
        return this.animator;
    }
}
