/*
 * Abstract subclass of BaseLiteMessage that declares no members, so it behaves exactly as its
 * parent.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLiteBuilder extends BaseLiteMessage {
}
