/*
 * Three distinct shared DispatcherBase instances named MAIN, IO and DEFAULT, each created once
 * when the class loads.
 */
package com.belrorix.camerakit.internal;

public final class SchedulerHolder extends DispatcherBase {
    public static final SchedulerHolder MAIN = new SchedulerHolder();
    public static final SchedulerHolder IO = new SchedulerHolder();
    public static final SchedulerHolder DEFAULT = new SchedulerHolder();
}
