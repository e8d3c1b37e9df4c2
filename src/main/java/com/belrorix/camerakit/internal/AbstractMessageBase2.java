/*
 * Empty abstract subclass of GeneratedMessageLite that adds no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBase2 extends GeneratedMessageLite {
}
