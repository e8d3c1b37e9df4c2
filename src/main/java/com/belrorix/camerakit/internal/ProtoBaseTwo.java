/*
 * Abstract GeneratedMessageLite subclass that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoBaseTwo extends GeneratedMessageLite {
}
