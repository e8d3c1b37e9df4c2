// Stands for the SDK's deferred builder task (minified, merged by kind; kind 29): when first asked, it hands out the touch component its builder holds.
package com.belrorix.camerakit.internal;

import kotlin.jvm.functions.Function0;

public final class BuilderTask implements Function0 {
    public final Object builder;
    public final int kind;

    public BuilderTask(Object builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return builder;
    }
}
