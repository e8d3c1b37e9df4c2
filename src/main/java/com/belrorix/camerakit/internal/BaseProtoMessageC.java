/*
 * Abstract protobuf-lite message base; it adds no members to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseProtoMessageC extends GeneratedMessageLite {
}
