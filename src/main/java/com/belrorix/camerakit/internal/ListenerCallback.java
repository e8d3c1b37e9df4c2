package com.belrorix.camerakit.internal;

/**
 * A listener registered with the handler it is called on; declares no members.
 */
public interface ListenerCallback {
}
