// The SDK's hidden state of a fading text view, with the fade-out animation that hides it (none when hidden at once).
package com.belrorix.camerakit.internal;

import android.animation.Animator;

public final class AnimationState extends SharedUtils {
    public final Animator animator;

    public AnimationState() {
        this(null);
    }

    public AnimationState(Animator animator) {
        super();
        this.animator = animator;
    }

    @Override
    public Animator createAnimator() {
        return this.animator;
    }
}
