/*
 * Empty abstract GeneratedMessageLite subclass; it adds no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBaseTwo extends GeneratedMessageLite {
}
