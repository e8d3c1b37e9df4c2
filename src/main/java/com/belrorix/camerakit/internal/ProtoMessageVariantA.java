/*
 * Abstract GeneratedMessageLite subtype that declares nothing of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageVariantA extends GeneratedMessageLite {
}
