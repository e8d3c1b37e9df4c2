/*
 * Holds one shared SchedulerRef built from DefaultConfig.DEFAULT with a null second argument.
 */
package com.belrorix.camerakit.internal;

public abstract class EmptyDefaults {
    public static final SchedulerRef defaultRef = new SchedulerRef(DefaultConfig.DEFAULT, null);
}
