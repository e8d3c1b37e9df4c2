/*
 * Abstract GeneratedMessageLite subtype with an empty body; all behavior is inherited.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageVariantC extends GeneratedMessageLite {
}
