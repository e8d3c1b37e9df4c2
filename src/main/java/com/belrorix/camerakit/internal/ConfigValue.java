/*
 * Holds one config value of a one-of message. valueCase picks which field is present, and value
 * holds it boxed as the Integer, Long, Float, Boolean, String, WrappedValue or Double that the
 * case reads. mergeFrom always sets both together, so the last one-of field on the wire wins.
 * getSerializedSize and writeTo switch on valueCase and emit only that field. The casts in those
 * switches rely on value's type matching valueCase, so a caller that sets the two separately must
 * keep them in step.
 */
package com.belrorix.camerakit.internal;

// Stands for the SDK's config value message (a one-of value). Field numbers are this program's own
// (no maker's server is reachable): each case is written under its own case number as field.

/**
 * One config value: valueCase says which of int (1), long (2), float (3), boolean (4), string (5),
 * wrapped content (6) or double (9) value holds; 0 means none is set.
 */
public final class ConfigValue extends NanoMessage {
    /**
     * Only 1 to 6 and 9 are written; any other number, 0 included, makes getSerializedSize and
     * writeTo skip the value entirely.
     */
    public int valueCase;
    public Object value;

    public ConfigValue() {
        this.valueCase = 0;
        this.value = null;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        switch (this.valueCase) {
            case 1:
                size += ProtoWriter.computeInt32Size(1, (Integer) this.value);
                break;
            case 2:
                size += ProtoWriter.computeInt64Size(2, (Long) this.value);
                break;
            case 3:
                // A float is fixed32, always 4 bytes after the tag, so its size needs no look at
                // the value.
                size += ProtoWriter.computeTagSize(3) + 4;
                break;
            case 4:
                // A bool is one varint byte after the tag, false included.
                size += ProtoWriter.computeTagSize(4) + 1;
                break;
            case 5:
                size += ProtoWriter.computeStringSize(5, (String) this.value);
                break;
            case 6:
                size += ProtoWriter.computeMessageSize(6, (WrappedValue) this.value);
                break;
            case 9:
                // A double is fixed64, always 8 bytes after the tag.
                size += ProtoWriter.computeTagSize(9) + 8;
                break;
            default:
                break;
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            // Tags are field << 3 | wire type: 8 and 16 are fields 1 and 2 varint, 29 is field 3
            // fixed32 (3 << 3 | 5), 32 is field 4 varint, 42 and 50 are fields 5 and 6
            // length-delimited, and 73 is field 9 fixed64 (9 << 3 | 1).
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.value = input.readInt32();
                    this.valueCase = 1;
                    break;
                case 16:
                    this.value = input.readInt64();
                    this.valueCase = 2;
                    break;
                case 29:
                    // The raw 32 bits become the float they encode, the reverse of floatToIntBits
                    // in writeTo.
                    this.value = Float.intBitsToFloat(input.readFixed32());
                    this.valueCase = 3;
                    break;
                case 32:
                    this.value = input.readBool();
                    this.valueCase = 4;
                    break;
                case 42:
                    this.value = input.readString();
                    this.valueCase = 5;
                    break;
                case 50: {
                    // A repeated field 6 merges into the WrappedValue already held. If another
                    // case was set, a fresh one is started, so the old value is never cast to
                    // WrappedValue.
                    WrappedValue wrapped = this.valueCase == 6 ? (WrappedValue) this.value : new WrappedValue();
                    input.readMessage(wrapped);
                    this.value = wrapped;
                    this.valueCase = 6;
                    break;
                }
                case 73:
                    this.value = Double.longBitsToDouble(input.readFixed64());
                    this.valueCase = 9;
                    break;
                default:
                    // When parseUnknownField returns false, parsing stops and whatever case was
                    // last set is kept.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        switch (this.valueCase) {
            case 1:
                // writeTag(1, 0) followed by writeInt32NoTag gives the same tag 8 and varint that
                // mergeFrom reads.
                output.writeTag(1, 0);
                output.writeInt32NoTag((Integer) this.value);
                break;
            case 2:
                output.writeInt64(2, (Long) this.value);
                break;
            case 3:
                // Wire type 5 (fixed32) gives tag 29, and the float's bits are written
                // little-endian as fixed32 requires.
                output.writeTag(3, 5);
                output.writeRawLittleEndian32(Float.floatToIntBits((Float) this.value));
                break;
            case 4:
                // Unlike ConfigResult's flag, a false held under case 4 is still written, matching
                // the size counted above.
                output.writeBool(4, (Boolean) this.value);
                break;
            case 5:
                output.writeTag(5, 2);
                output.writeString((String) this.value);
                break;
            case 6:
                output.writeMessage(6, (WrappedValue) this.value);
                break;
            case 9:
                // Wire type 1 (fixed64) gives tag 73, and the double's bits follow little-endian.
                output.writeTag(9, 1);
                output.writeRawLittleEndian64(Double.doubleToLongBits((Double) this.value));
                break;
            default:
                break;
        }
        super.writeTo(output);
    }
}
