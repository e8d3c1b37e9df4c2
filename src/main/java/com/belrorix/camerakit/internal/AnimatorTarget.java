package com.belrorix.camerakit.internal;

/**
 * Passes 0 to SharedUtils. The public constructor still allows more instances.
 */
public final class AnimatorTarget extends SharedUtils {
    // shared instance
    public static final AnimatorTarget INSTANCE = new AnimatorTarget();

    public AnimatorTarget() {
        super(0);
    }

    /** A resolve mode runs no animation. */
    @Override
    public android.animation.Animator createAnimator() {
        return null;
    }
}
