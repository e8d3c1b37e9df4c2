/*
 * Abstract base with no members of its own, extending ProtoMessageBase for subclasses.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMutableUpdate
  extends ProtoMessageBase
{}
