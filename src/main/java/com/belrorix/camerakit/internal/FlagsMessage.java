/*
 * Message with eight numbered fields that sizes, writes and reads itself in protocol buffer wire
 * format. Fields 1 to 3 are tracked by presence bits in $bitField0_, so an explicit false or zero
 * is still written once set, while fields 4 to 8 are written only when they differ from their
 * default. getSerializedSize, writeTo and mergeFrom must agree on these conditions, and fields go
 * out in field-number order before the base class output.
 */
package com.belrorix.camerakit.internal;

public final class FlagsMessage extends NanoMessage {
    /**
     * Bits 1, 2 and 4 mark enabledFlag, activeFlag and mode as present.
     */
    public int $bitField0_;
    public boolean enabledFlag;
    public boolean activeFlag;
    public int mode;
    // Fields 4 to 8 (numbers this program's own, in declaration order): what MultiFieldMessage sets
    // when it makes this message; each is written when it differs from its default (index: -1).
    public int flags;
    public long timestamp;
    public int count;
    public byte[] data;
    public int index = -1;

    @Override
    public final int getSerializedSize() {
        // Starts from the base size and adds one term per field under the same condition writeTo
        // uses, so the size matches the bytes written.
        int size = super.getSerializedSize();
        if ((this.$bitField0_ & 1) != 0) {
            size = Preconditions.addBoolSize(1, size);
        }
        if ((this.$bitField0_ & 2) != 0) {
            size = Preconditions.addBoolSize(2, size);
        }

        if ((this.$bitField0_ & 4) != 0) {
            size += ProtoWriter.computeInt32Size(3, this.mode);
        }
        if (this.flags != 0) {
            size += ProtoWriter.computeInt32Size(4, this.flags);
        }
        if (this.timestamp != 0L) {
            size += ProtoWriter.computeInt64Size(5, this.timestamp);
        }
        if (this.count != 0) {
            size += ProtoWriter.computeInt32Size(6, this.count);
        }
        if (this.data != null) {
            size += ProtoWriter.computeBytesSize(7, this.data);
        }
        if (this.index != -1) {
            size += ProtoWriter.computeInt32Size(8, this.index);
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of input; each tag is field number times 8 plus wire type, e.g.
            // 58 is field 7 with wire type 2 (length-delimited).
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.enabledFlag = input.readBool();
                this.$bitField0_ = this.$bitField0_ | 1;
            } else if (tag == 16) {
                this.activeFlag = input.readBool();
                this.$bitField0_ = this.$bitField0_ | 2;
            } else if (tag == 24) {
                int m = input.readEnum();
                // Only mode values 0 to 4 are kept; any other value is dropped without setting bit
                // 4, so writeTo will not emit it.
                if (m != 0 && m != 1 && m != 2 && m != 3 && m != 4) {
                    // Unknown enum values are skipped
                } else {
                    this.mode = m;
                    this.$bitField0_ = this.$bitField0_ | 4;
                }
            } else if (tag == 32) {
                // Fields 4 to 8 carry no presence bit; reading their default value leaves them
                // unwritten on the next writeTo.
                this.flags = input.readInt32();
            } else if (tag == 40) {
                this.timestamp = input.readInt64();
            } else if (tag == 48) {
                this.count = input.readInt32();
            } else if (tag == 58) {
                this.data = input.readBytes();
            } else if (tag == 64) {
                this.index = input.readInt32();
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if ((this.$bitField0_ & 1) != 0) {
            output.writeBool(1, this.enabledFlag);
        }
        if ((this.$bitField0_ & 2) != 0) {
            output.writeBool(2, this.activeFlag);
        }
        if ((this.$bitField0_ & 4) != 0) {
            int mode = this.mode;
            output.writeTag(3, 0);
            output.writeInt32NoTag(mode);
        }
        if (this.flags != 0) {
            output.writeTag(4, 0);
            output.writeInt32NoTag(this.flags);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(5, this.timestamp);
        }
        if (this.count != 0) {
            output.writeTag(6, 0);
            output.writeInt32NoTag(this.count);
        }
        if (this.data != null) {
            output.writeBytes(7, this.data);
        }
        if (this.index != -1) {
            output.writeTag(8, 0);
            output.writeInt32NoTag(this.index);
        }
        // Base output comes after all of this message's own fields.
        super.writeTo(output);
    }
}
