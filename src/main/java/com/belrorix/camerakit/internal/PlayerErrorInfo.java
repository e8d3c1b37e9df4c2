package com.belrorix.camerakit.internal;

/**
 * The error a player reports to its PlayerListener.
 */
public final class PlayerErrorInfo {
}
