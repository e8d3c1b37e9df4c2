// Stands for the camera SDK's default preset processor (InternalProvider kind 16): the value its component registry hands out when no lens session supplies one; its snapshot step passes the input through unchanged.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class DefaultLogger implements PresetProcessor {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    private static final InputTransformer PASS_THROUGH = new InputTransformer() {
        @Override
        public Observable3 timeout(long duration, TimeUnit unit) {
            return Observable3.just(kotlin.Unit.INSTANCE);
        }

        @Override
        public Observable4 execute(Object input, ValueProvider3 sink, GroupRepositoryProvider action) {
            return Observable4.just(input);
        }

        @Override
        public Object invoke(EmptySingleton input) {
            return input;
        }

        @Override
        public Object process(Object input) {
            return input;
        }
    };

    private DefaultLogger() {
    }

    @Override
    public InputTransformer snapshot() {
        return PASS_THROUGH;
    }
}
