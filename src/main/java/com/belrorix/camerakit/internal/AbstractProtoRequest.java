/*
 * Empty abstract GeneratedMessageLite subclass giving its subclasses one common parent type.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoRequest
  extends GeneratedMessageLite
{}
