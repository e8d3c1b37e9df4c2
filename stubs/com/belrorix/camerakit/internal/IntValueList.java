// The camera SDK's repeated int field of its messages (enum values are stored as their numbers).
package com.belrorix.camerakit.internal;

public interface IntValueList extends ProtobufList {
}
