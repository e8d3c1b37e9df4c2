/*
 * Declares an abstract subtype of BaseMessage with no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class ActionBase extends BaseMessage {
}
