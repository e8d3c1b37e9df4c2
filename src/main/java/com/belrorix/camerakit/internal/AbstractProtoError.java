/*
 * Memberless abstract GeneratedMessageLite subclass, used purely as a common parent type.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoError
  extends GeneratedMessageLite
{}
