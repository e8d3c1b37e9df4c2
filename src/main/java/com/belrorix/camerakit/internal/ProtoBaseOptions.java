/*
 * Abstract GeneratedMessageLite subtype with an empty body, adding no members.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoBaseOptions extends GeneratedMessageLite {
}
