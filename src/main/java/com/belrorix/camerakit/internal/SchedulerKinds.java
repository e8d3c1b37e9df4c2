/*
 * Three shared scheduler instances with no fields of their own, told apart by which constant holds
 * them.
 */
package com.belrorix.camerakit.internal;

public final class SchedulerKinds extends SchedulerBase {
    public static final SchedulerKinds CURRENT = new SchedulerKinds();
    public static final SchedulerKinds NEW_THREAD = new SchedulerKinds();
    public static final SchedulerKinds BACKGROUND = new SchedulerKinds();
}
