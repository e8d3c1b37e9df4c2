/*
 * Abstract base extending GeneratedMessageLite that declares no members at all.
 */
package com.belrorix.camerakit.internal;

public abstract class MessageBaseTwo
  extends GeneratedMessageLite
{
}
