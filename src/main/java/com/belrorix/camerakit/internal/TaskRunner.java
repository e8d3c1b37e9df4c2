// Stands for the camera SDK's identity mapper that a merge of tasks flat-maps each task source
// through (behaviour read from the call shape: HintsProcessor merges its fetch tasks with it).
package com.belrorix.camerakit.internal;

public final class TaskRunner implements Combiner {

    @Override
    public Object apply(Object value) {
        return value;
    }
}
