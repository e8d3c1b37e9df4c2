// Stands for the camera SDK's effect-details message (a number and a name) that PlainEffect carries in its field 7.
// Field numbering (number 1, name 2) is this program's own: no maker's server is reachable.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.InvalidMessageException;

/**
 * Fields left at zero or the empty string are neither counted nor written, so the size and write
 * paths have to test the same conditions.
 */
public final class LayoutEffect extends Effect {
    public final int kind;
    public int number;
    public String name;

    public LayoutEffect(int kind) {
        this.kind = kind;
        this.number = 0;
        this.name = "";
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        // The known fields' sizes are added to the base size here.
        int size = super.getSerializedSize();
        if (this.number != 0) {
            size += ProtoWriter.computeInt32Size(1, this.number);
        }
        if (!this.name.equals("")) {
            size += ProtoWriter.computeStringSize(2, this.name);
        }
        return size;
    }

    @Override
    public final Effect mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.number = input.readInt32();
            } else if (tag == 18) {
                this.name = input.readString();
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.number != 0) {
            output.writeTag(1, 0);
            output.writeInt32NoTag(this.number);
        }
        if (!this.name.equals("")) {
            output.writeTag(2, 2);
            output.writeString(this.name);
        }
        // The base content is written after the known fields.
        super.writeTo(output);
    }
}
