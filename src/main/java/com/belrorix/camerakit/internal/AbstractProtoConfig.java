/*
 * Abstract GeneratedMessageLite subclass adding no members, serving only as a shared supertype.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoConfig
  extends GeneratedMessageLite
{}
