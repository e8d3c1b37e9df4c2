package com.belrorix.camerakit.internal;

/**
 * Element message of the repeated entries lists, with no fields of its own: it keeps only the
 * unknown fields it reads and writes them back.
 */
public final class ValueEntry extends NanoMessage {
    private static volatile ValueEntry[] emptyArray;

    public ValueEntry() {
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    /** The shared empty array, created once under the common lock. */
    public static ValueEntry[] emptyArray() {
        if (emptyArray == null) {
            synchronized (LazyInit.LOCK) {
                if (emptyArray == null) {
                    emptyArray = new ValueEntry[0];
                }
            }
        }
        return emptyArray;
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
