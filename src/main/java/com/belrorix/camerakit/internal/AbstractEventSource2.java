/*
 * An empty abstract type that adds nothing to GeneratedMessageLite; subclasses inherit its
 * behavior unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractEventSource2 extends GeneratedMessageLite {
}
