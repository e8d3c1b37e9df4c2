/*
 * Shared singleton whose createAnimator returns null, so callers must cope with having no
 * Animator.
 */
package com.belrorix.camerakit.internal;

public final class NoOpAnimator extends SharedUtils {
    public static final NoOpAnimator INSTANCE = new NoOpAnimator();

    public NoOpAnimator() {
        super(0);
    }

    /** A resolve mode runs no animation. */
    @Override
    public android.animation.Animator createAnimator() {
        return null;
    }
}
