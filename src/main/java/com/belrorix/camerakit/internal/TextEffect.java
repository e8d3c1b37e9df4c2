/*
 * Protocol-buffer message with two optional string fields, numbered 1 and 2, whose presence is
 * tracked in a bitmask. mergeFrom sets a field's bit whenever it reads that field, and
 * getSerializedSize and writeTo count and emit only fields whose bit is set, so the computed size
 * matches what is written. The kind chosen at construction changes only the constructor's setup,
 * because the size, parse and write branches run the same steps for every kind.
 */
package com.belrorix.camerakit.internal;

public final class TextEffect extends NanoMessage {
    public static volatile TextEffect[] cache;
    /**
     * Fixed at construction; every switch below runs identical code for each value.
     */
    public final int kind;
    public String firstValue;
    public String secondValue;
    /**
     * Bit 1 marks firstValue as set and bit 2 marks secondValue; at 0 neither string is counted or
     * written.
     */
    public int presence;

    public TextEffect(int i) {
        this.kind = i;
        switch (i) {
            // Kind 1 returns without the reset, which leaves both strings null and presence 0 as
            // Java field defaults, and unknownFields and memoizedSize as the superclass left them.
            case 1:
                return;
            case 2:
                // Other kinds start with empty strings, no presence bits, no unknown fields and a
                // memoized size of -1.
                this.presence = 0;
                this.firstValue = "";
                this.secondValue = "";
                this.unknownFields = null;
                this.memoizedSize = -1;
                return;
            default:
                this.presence = 0;
                this.firstValue = "";
                this.secondValue = "";
                this.unknownFields = null;
                this.memoizedSize = -1;
                return;
        }
    }

    @Override
    public final int getSerializedSize() {
        switch (this.kind) {
            case 0:
                // The size is the superclass size plus the encoded size of each present string;
                // with presence 3 both fields count, and with 0 neither does.
                int computeSerializedSize = super.getSerializedSize();
                if ((this.presence & 1) != 0) {
                    computeSerializedSize += ProtoWriter.computeStringSize(1, this.firstValue);
                }
                return (this.presence & 2) != 0 ? computeSerializedSize + ProtoWriter.computeStringSize(2, this.secondValue) : computeSerializedSize;
            case 1:
                int computeSerializedSize2 = super.getSerializedSize();
                if ((this.presence & 1) != 0) {
                    computeSerializedSize2 += ProtoWriter.computeStringSize(1, this.firstValue);
                }
                return (this.presence & 2) != 0 ? computeSerializedSize2 + ProtoWriter.computeStringSize(2, this.secondValue) : computeSerializedSize2;
            default:
                int computeSerializedSize3 = super.getSerializedSize();
                if ((this.presence & 1) != 0) {
                    computeSerializedSize3 += ProtoWriter.computeStringSize(1, this.firstValue);
                }
                return (this.presence & 2) != 0 ? computeSerializedSize3 + ProtoWriter.computeStringSize(2, this.secondValue) : computeSerializedSize3;
        }        
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        switch (this.kind) {
            case 0:
                while (true) {
                    // Tag 0 ends the input. Tags 10 and 18 are fields 1 and 2 with the
                    // length-delimited wire type, (field << 3) | 2, and a later occurrence
                    // overwrites the earlier value.
                    int step = input.readTag();
                    if (step != 0) {
                        if (step == 10) {
                            this.firstValue = input.readString();
                            this.presence |= 1;
                        } else if (step == 18) {
                            this.secondValue = input.readString();
                            this.presence |= 2;
                        } else if (!parseUnknownField(input, step)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            case 1:
                while (true) {
                    int step = input.readTag();
                    if (step != 0) {
                        if (step == 10) {
                            this.firstValue = input.readString();
                            this.presence |= 1;
                        } else if (step == 18) {
                            this.secondValue = input.readString();
                            this.presence |= 2;
                        } else if (!parseUnknownField(input, step)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            default:
                while (true) {
                    int step = input.readTag();
                    if (step != 0) {
                        if (step == 10) {
                            this.firstValue = input.readString();
                            this.presence |= 1;
                        } else if (step == 18) {
                            this.secondValue = input.readString();
                            this.presence |= 2;
                        } else if (!parseUnknownField(input, step)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
        }
        
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        switch (this.kind) {
            case 0:
                // Fields go out in number order, each as a tag with wire type 2 followed by the
                // string. A present empty string is still written, because the presence bit, not
                // the content, decides.
                if ((this.presence & 1) != 0) {
                    String str = this.firstValue;
                    output.writeTag(1, 2);
                    output.writeString(str);
                }
                if ((this.presence & 2) != 0) {
                    String str2 = this.secondValue;
                    output.writeTag(2, 2);
                    output.writeString(str2);
                }
                // The superclass contents are written after the known fields.
                super.writeTo(output);
                return;
            case 1:
                if ((this.presence & 1) != 0) {
                    String str = this.firstValue;
                    output.writeTag(1, 2);
                    output.writeString(str);
                }
                if ((this.presence & 2) != 0) {
                    String str2 = this.secondValue;
                    output.writeTag(2, 2);
                    output.writeString(str2);
                }
                super.writeTo(output);
                return;
            default:
                if ((this.presence & 1) != 0) {
                    String str2 = this.firstValue;
                    output.writeTag(1, 2);
                    output.writeString(str2);
                }
                if ((this.presence & 2) != 0) {
                    String str2 = this.secondValue;
                    output.writeTag(2, 2);
                    output.writeString(str2);
                }
                super.writeTo(output);
                return;
        }
        
    }
}
