package com.belrorix.camerakit.internal;

public final class FlagsMessage extends AbstractMessage2 {
    /**
     * Bits 1, 2 and 4 mark fields 1, 2 and 3 as present. Only present fields are sized and
     * written.
     */
    public int $bitField0_;
    public boolean enabledFlag;
    public boolean activeFlag;
    public int mode;

    @Override
    public final int getSerializedSize() {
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
        return size;
    }

    @Override
    public final AbstractMessage2 mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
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
                // A value outside 0 to 4 leaves mode and its presence bit unchanged.
                if (m != 0 && m != 1 && m != 2 && m != 3 && m != 4) {
                    // Unknown enum values are skipped
                } else {
                    this.mode = m;
                    this.$bitField0_ = this.$bitField0_ | 4;
                }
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
            // Wire type 0 is varint, matching the size computed in getSerializedSize.
            output.writeTag(3, 0);
            output.writeInt32NoTag(mode);
        }
        super.writeTo(output);
    }
}
