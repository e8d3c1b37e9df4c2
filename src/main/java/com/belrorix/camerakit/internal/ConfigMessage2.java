/*
 * Reads, writes and sizes a message of twelve optional protobuf fields numbered 1 to 12: eight
 * small enum values and four booleans. mergeFrom fills fields from a tag stream and sets one
 * presence bit in bitField0_ per field stored. writeTo emits only the fields whose bit is set, and
 * getSerializedSize adds up that same set, so the three methods must agree on every field number
 * and bit. Field n uses presence bit 1 << (n - 1); for example, field 12 uses 2048.
 */
package com.belrorix.camerakit.internal;

public final class ConfigMessage2 extends NanoMessage {
    /**
     * A field is written and sized only when its bit is set. mergeFrom sets bits but never clears
     * them, so merging into a used message keeps earlier values for fields the input lacks.
     */
    public int bitField0_;
    /**
     * The enum fields are declared out of number order. The case and branch that handle each field
     * fix its number, so mode5_ is read at tag 40, written as field 5 and kept under bit 16.
     */
    public int mode1_;
    public int mode4_;
    public int mode5_;
    public boolean flag10_;
    public int mode8_;
    public int mode6_;
    public int mode9_;
    public int mode2_;
    public boolean flag11_;
    public int mode3_;
    public boolean flag12_;
    public boolean flag7_;

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        // Each tag is (field number << 3) | wire type, and every field here is a varint with wire
        // type 0, so field 1 is tag 8 and field 12 is tag 96. If a field appears twice, the last
        // value read is kept.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag ends parsing and returns the message as filled so far.
                case 0:
                    return this;
                case 8:
                    int h = input.readEnum();
                    // A value outside 0–2 is read and dropped: continue moves to the next tag
                    // without setting the field or its bit. The value is not handed to
                    // parseUnknownField.
                    if (h == 0 || h == 1 || h == 2) {
                        this.bitField0_ |= 1;
                        this.mode1_ = h;
                        break;
                    } else {
                        continue;
                    }
                case 16:
                    int h2 = input.readEnum();
                    // Field 2 accepts 0–3, as does field 3. Field 5 accepts 0–4, and the other
                    // enum fields accept 0–2.
                    if (h2 == 0 || h2 == 1 || h2 == 2 || h2 == 3) {
                        this.bitField0_ |= 2;
                        this.mode2_ = h2;
                        break;
                    } else {
                        continue;
                    }
                case 24:
                    int h3 = input.readEnum();
                    if (h3 == 0 || h3 == 1 || h3 == 2 || h3 == 3) {
                        this.bitField0_ |= 4;
                        this.mode3_ = h3;
                        break;
                    } else {
                        continue;
                    }
                case 32:
                    int h4 = input.readEnum();
                    if (h4 == 0 || h4 == 1 || h4 == 2) {
                        this.bitField0_ |= 8;
                        this.mode4_ = h4;
                        break;
                    } else {
                        continue;
                    }
                case 40:
                    int h5 = input.readEnum();
                    if (h5 == 0 || h5 == 1 || h5 == 2 || h5 == 3 || h5 == 4) {
                        this.bitField0_ |= 16;
                        this.mode5_ = h5;
                        break;
                    } else {
                        continue;
                    }
                case 48:
                    int h6 = input.readEnum();
                    if (h6 == 0 || h6 == 1 || h6 == 2) {
                        this.bitField0_ |= 32;
                        this.mode6_ = h6;
                        break;
                    } else {
                        continue;
                    }
                case 56:
                    // Booleans have no range check: any readBool result is stored and bit 64 is
                    // set.
                    this.flag7_ = input.readBool();
                    this.bitField0_ |= 64;
                    break;
                case 64:
                    int h7 = input.readEnum();
                    if (h7 == 0 || h7 == 1 || h7 == 2) {
                        this.bitField0_ |= 128;
                        this.mode8_ = h7;
                        break;
                    } else {
                        continue;
                    }
                case 72:
                    int h8 = input.readEnum();
                    if (h8 == 0 || h8 == 1 || h8 == 2) {
                        this.bitField0_ |= 256;
                        this.mode9_ = h8;
                        break;
                    } else {
                        continue;
                    }
                case 80:
                    this.flag10_ = input.readBool();
                    this.bitField0_ |= 512;
                    break;
                case 88:
                    this.flag11_ = input.readBool();
                    this.bitField0_ |= 1024;
                    break;
                case 96:
                    this.flag12_ = input.readBool();
                    this.bitField0_ |= 2048;
                    break;
                default:
                    // Tags this class does not handle go to parseUnknownField. When it returns
                    // false, parsing stops and returns the message with whatever has been read so
                    // far.
                    if (parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        // Fields are written in number order, each as a tag with wire type 0 followed by its
        // value. For example, with bit 1 set and mode1_ = 2, this writes tag 8 and then 2.
        if ((this.bitField0_ & 1) != 0) {
            int i = this.mode1_;
            protoWriter.writeTag(1, 0);
            protoWriter.writeInt32NoTag(i);
        }
        if ((this.bitField0_ & 2) != 0) {
            int i2 = this.mode2_;
            protoWriter.writeTag(2, 0);
            protoWriter.writeInt32NoTag(i2);
        }
        if ((this.bitField0_ & 4) != 0) {
            int i3 = this.mode3_;
            protoWriter.writeTag(3, 0);
            protoWriter.writeInt32NoTag(i3);
        }
        if ((this.bitField0_ & 8) != 0) {
            int i4 = this.mode4_;
            protoWriter.writeTag(4, 0);
            protoWriter.writeInt32NoTag(i4);
        }
        if ((this.bitField0_ & 16) != 0) {
            int i5 = this.mode5_;
            protoWriter.writeTag(5, 0);
            protoWriter.writeInt32NoTag(i5);
        }
        if ((this.bitField0_ & 32) != 0) {
            int i6 = this.mode6_;
            protoWriter.writeTag(6, 0);
            protoWriter.writeInt32NoTag(i6);
        }
        if ((this.bitField0_ & 64) != 0) {
            protoWriter.writeBool(7, this.flag7_);
        }
        if ((this.bitField0_ & 128) != 0) {
            int i7 = this.mode8_;
            protoWriter.writeTag(8, 0);
            protoWriter.writeInt32NoTag(i7);
        }
        if ((this.bitField0_ & 256) != 0) {
            int i8 = this.mode9_;
            protoWriter.writeTag(9, 0);
            protoWriter.writeInt32NoTag(i8);
        }
        if ((this.bitField0_ & 512) != 0) {
            protoWriter.writeBool(10, this.flag10_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            protoWriter.writeBool(11, this.flag11_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            protoWriter.writeBool(12, this.flag12_);
        }
        // The base class writes its own content last, after all of this class's fields.
        super.writeTo(protoWriter);
    }

    @Override
    public final int getSerializedSize() {
        // The total starts from the base class's size, matching writeTo's final super call. Every
        // branch below must mirror a branch in writeTo, or the reported size will differ from the
        // bytes actually written.
        int i2 = super.getSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            i2 += ProtoWriter.computeInt32Size(1, this.mode1_);
        }
        if ((this.bitField0_ & 2) != 0) {
            i2 += ProtoWriter.computeInt32Size(2, this.mode2_);
        }
        if ((this.bitField0_ & 4) != 0) {
            i2 += ProtoWriter.computeInt32Size(3, this.mode3_);
        }
        if ((this.bitField0_ & 8) != 0) {
            i2 += ProtoWriter.computeInt32Size(4, this.mode4_);
        }
        if ((this.bitField0_ & 16) != 0) {
            i2 += ProtoWriter.computeInt32Size(5, this.mode5_);
        }
        if ((this.bitField0_ & 32) != 0) {
            i2 += ProtoWriter.computeInt32Size(6, this.mode6_);
        }
        if ((this.bitField0_ & 64) != 0) {
            // addBoolSize takes the field number and the running total and returns the new total,
            // so its result replaces i2 rather than being added to it.
            i2 = Preconditions.addBoolSize(7, i2);
        }
        if ((this.bitField0_ & 128) != 0) {
            i2 += ProtoWriter.computeInt32Size(8, this.mode8_);
        }
        if ((this.bitField0_ & 256) != 0) {
            i2 += ProtoWriter.computeInt32Size(9, this.mode9_);
        }
        if ((this.bitField0_ & 512) != 0) {
            i2 = Preconditions.addBoolSize(10, i2);
        }
        if ((this.bitField0_ & 1024) != 0) {
            i2 = Preconditions.addBoolSize(11, i2);
        }
        // The last field is folded into the return expression; when bit 2048 is clear, the total
        // is returned unchanged.
        return (this.bitField0_ & 2048) != 0 ? Preconditions.addBoolSize(12, i2) : i2;
    }
}
