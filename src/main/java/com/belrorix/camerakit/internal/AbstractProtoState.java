/*
 * Abstract shared supertype over GeneratedMessageLite; it declares no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoState
  extends GeneratedMessageLite
{}
