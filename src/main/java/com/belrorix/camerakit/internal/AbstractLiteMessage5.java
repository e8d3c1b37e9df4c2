/*
 * Abstract subclass of BaseLiteMessage with no members of its own; all behavior is inherited.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLiteMessage5 extends BaseLiteMessage {
}
