/*
 * Abstract GeneratedMessageLite subtype that inherits everything and adds nothing.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageVariantF extends GeneratedMessageLite {
}
