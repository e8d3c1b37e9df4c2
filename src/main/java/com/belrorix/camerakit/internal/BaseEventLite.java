/*
 * Abstract subclass of AbstractMessageLite that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseEventLite extends AbstractMessageLite {
}
