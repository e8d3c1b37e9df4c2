/*
 * Abstract base with a public no-argument constructor, adding nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBaseSix extends GeneratedMessageLite {
    public AbstractMessageBaseSix() {
    }
}
