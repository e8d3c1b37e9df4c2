/*
 * Shared single instance of a BaseScheduler subclass that adds nothing of its own.
 */
package com.belrorix.camerakit.internal;

public final class DefaultInstanceHolder extends BaseScheduler {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
