/*
 * Abstract type extending GeneratedMessageLite without adding any members.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoBaseRequest extends GeneratedMessageLite {
}
