/*
 * Abstract AbstractMessageLite subclass adding nothing; all of its behavior is inherited.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseMessageLite extends AbstractMessageLite {
}
