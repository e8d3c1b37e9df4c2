/*
 * Abstract GeneratedMessageLite subclass adding no members; concrete messages extend it.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBase2 extends GeneratedMessageLite {
}
