package com.belrorix.camerakit.internal;

public final class NoOpAnimator extends SharedUtils {
    public static final NoOpAnimator INSTANCE = new NoOpAnimator();

    public NoOpAnimator() {
        super(0);
    }
}
