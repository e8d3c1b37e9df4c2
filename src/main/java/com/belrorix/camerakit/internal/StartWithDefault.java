package com.belrorix.camerakit.internal;

/** The resolve mode whose streams begin with the key's default value. */
public final class StartWithDefault extends SharedUtils {
    public static final StartWithDefault INSTANCE = new StartWithDefault();

    public StartWithDefault() {
        super(0);
    }

    /** A resolve mode runs no animation. */
    @Override
    public android.animation.Animator createAnimator() {
        return null;
    }
}
