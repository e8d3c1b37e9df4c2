/*
 * Singleton CameraLifecycleState that adds nothing beyond its shared INSTANCE.
 */
package com.belrorix.camerakit.internal;

public final class EmptyRegistry extends CameraLifecycleState {

    public static final EmptyRegistry INSTANCE = new EmptyRegistry();

}
