package com.belrorix.camerakit.internal;

/**
 * Merged message with no fields of its own (kinds 0 to 5 are used): every kind keeps only the
 * unknown fields it reads and writes them back.
 */
public final class FieldSetParser extends NanoMessage {
    public final int kind;

    public FieldSetParser(int kind) {
        this.kind = kind;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    /** Same as {@link #FieldSetParser(int)}; callers that clear the message themselves use this form. */
    public FieldSetParser(int kind, boolean cleared) {
        this.kind = kind;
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
