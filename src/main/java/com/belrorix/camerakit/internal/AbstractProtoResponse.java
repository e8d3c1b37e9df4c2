/*
 * Abstract GeneratedMessageLite subclass with no members, existing only as a shared supertype.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoResponse
  extends GeneratedMessageLite
{}
