// Stands for the SDK's task factory: create() makes the task its user runs.
package com.belrorix.camerakit.internal;

public interface TaskFactory {
    Object create();
}
