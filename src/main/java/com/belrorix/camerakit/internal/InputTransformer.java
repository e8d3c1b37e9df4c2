// Stands for the camera SDK's input transformer: a deferred step that runs an input through a result sink and an action.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public interface InputTransformer {
    Observable3 timeout(long duration, TimeUnit unit);

    Observable4 execute(Object input, ValueProvider3 sink, GroupRepositoryProvider action);

    Object invoke(EmptySingleton input);

    Object process(Object input);

    /** The same step as execute, under the name some callers use. */
    default Observable4 transform(Object input, ValueProvider3 sink, GroupRepositoryProvider action) {
        return execute(input, sink, action);
    }

    /** The same step as execute, under the name some callers use. */
    default Observable4 apply(Object input, ValueProvider3 sink, GroupRepositoryProvider action) {
        return execute(input, sink, action);
    }
}
