/*
 * Empty abstract class with no members; subclasses inherit no state or behavior.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMarker {
}
