/*
 * Each method returns a new PayloadFactory with argument 6; newThread and computation wrap
 * SchedulerHolder.INSTANCE, while io wraps Unit.INSTANCE.
 */
package com.belrorix.camerakit.internal;

public final class SchedulerFactory implements CameraCore {
	public static final SchedulerFactory INSTANCE = new SchedulerFactory();

	@Override
	public final Factory newThread() {
		return new PayloadFactory(SchedulerHolder.INSTANCE, 6);
	}

	@Override
	public final Factory io() {
		return new PayloadFactory(Unit.INSTANCE, 6);
	}

	@Override
	public final Factory computation() {
		return new PayloadFactory(SchedulerHolder.INSTANCE, 6);
	}
}
