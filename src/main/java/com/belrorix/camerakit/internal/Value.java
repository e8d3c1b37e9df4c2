package com.belrorix.camerakit.internal;

/**
 * An event that the lens keyboard's text view sends to the lens, such as a TextChangedEvent.
 */
public abstract class Value {
}
