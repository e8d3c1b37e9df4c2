/*
 * Abstract GeneratedMessageLite subclass that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class MessageBaseFour
  extends GeneratedMessageLite
{
}
