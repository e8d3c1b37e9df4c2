/*
 * Abstract message type that declares nothing beyond AbstractBaseMessage, so subclasses inherit
 * its behaviour unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseMessage3 extends AbstractBaseMessage {
}
