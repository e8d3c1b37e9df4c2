/*
 * Member-less abstract extension of GeneratedMessageLite, usable as a common supertype for
 * messages.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseProtoMessageTwo extends GeneratedMessageLite {
}
