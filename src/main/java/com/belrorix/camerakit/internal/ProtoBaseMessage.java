package com.belrorix.camerakit.internal;

/**
 * Declares an empty abstract protobuf-lite message base with no members of its own.
 */
public abstract class ProtoBaseMessage extends GeneratedMessageLite {

}
