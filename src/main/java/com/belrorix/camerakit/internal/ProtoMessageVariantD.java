/*
 * Abstract GeneratedMessageLite subtype that declares nothing beyond its parent.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageVariantD extends GeneratedMessageLite {
}
