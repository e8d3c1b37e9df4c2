/*
 * An abstract GeneratedMessageLite subclass with no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBaseF extends GeneratedMessageLite {
}
