/*
 * Abstract supertype over GeneratedMessageLite that declares nothing beyond what it inherits.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoEvent
  extends GeneratedMessageLite
{}
