package com.belrorix.camerakit.internal;

/**
 * Abstract TimedValue implementation that declares no members of its own.
 */
public abstract class AbstractSignal implements TimedValue {
}
