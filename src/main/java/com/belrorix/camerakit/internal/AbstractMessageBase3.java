/*
 * Abstract base adding nothing to GeneratedMessageLite; subclasses supply all behavior.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBase3 extends GeneratedMessageLite {
}
