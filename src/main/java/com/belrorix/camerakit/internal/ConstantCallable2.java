package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class ConstantCallable2 implements Callable {
    @Override
    public final Object call() {
        return MainThreadHolder.mainThreadScheduler;
    }
}
