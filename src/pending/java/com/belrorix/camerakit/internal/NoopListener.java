package com.belrorix.camerakit.internal;

/**
 * A listener that does nothing.
 */
public final class NoopListener implements Listeners.Listener {
}
