/*
 * Empty abstract subclass of GeneratedMessageLite that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSessionState2
  extends GeneratedMessageLite {


}
