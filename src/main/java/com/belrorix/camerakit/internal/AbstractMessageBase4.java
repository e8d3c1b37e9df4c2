/*
 * Empty abstract subclass of GeneratedMessageLite; it declares no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBase4 extends GeneratedMessageLite {
}
