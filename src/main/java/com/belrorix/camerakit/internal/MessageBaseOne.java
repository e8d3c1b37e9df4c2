/*
 * Empty abstract base extending GeneratedMessageLite without adding any members.
 */
package com.belrorix.camerakit.internal;

public abstract class MessageBaseOne
  extends GeneratedMessageLite
{
}
