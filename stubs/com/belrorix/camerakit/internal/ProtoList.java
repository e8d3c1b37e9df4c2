// Stands for the SDK's wire-format list of strings that may also hold raw byte strings (its lazy string list).
package com.belrorix.camerakit.internal;

import java.util.List;

public interface ProtoList {
    void addEntry(ByteString value);

    List<?> asJavaList();

    /** The read-only view of this list. */
    ProtoList mutableCopy();

    Object getRaw(int index);
}
