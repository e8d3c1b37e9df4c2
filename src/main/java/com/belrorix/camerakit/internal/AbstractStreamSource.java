/*
 * Abstract subtype of BaseMessage with no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractStreamSource extends BaseMessage {
}
