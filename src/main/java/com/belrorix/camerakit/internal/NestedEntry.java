package com.belrorix.camerakit.internal;

/**
 * Element message of a nested repeated list, with no fields of its own: it keeps only the unknown
 * fields it reads and writes them back. Its users create the shared empty array under
 * {@link LazyInit#LOCK}.
 */
public final class NestedEntry extends NanoMessage {
    public static volatile NestedEntry[] cachedEmptyArray;

    public NestedEntry() {
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
