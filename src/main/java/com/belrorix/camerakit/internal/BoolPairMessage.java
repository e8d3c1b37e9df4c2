/*
 * A nano-style protobuf message with two optional booleans, written as fields 1 and 2, whose
 * presence is tracked in a bit mask. getSerializedSize, mergeFrom and writeTo each switch on kind,
 * but their three branches are identical, so every kind reads, sizes and writes the same wire
 * format. Sizing and writing both consult the same mask, so they agree on which fields appear.
 */
package com.belrorix.camerakit.internal;

public final class BoolPairMessage extends NanoMessage {
    
    /**
     * Fixed at construction and used only to pick a branch in the three methods below.
     */
    public final int kind;

    public boolean first;
    public boolean second;

    /**
     * Bit 0 marks first as present and bit 1 marks second. A field is sized and written only when
     * its bit is set, even if its value is false.
     */
    public int bits;

    public BoolPairMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSerializedSize() {
        switch (this.kind) {
            case 0:
                // Starts from the base class's size, then adds each present field through
                // computeSizeWithTag with its field number.
                int size1 = super.getSerializedSize();
                if ((this.bits & 1) != 0) {
                   size1 = Preconditions.computeSizeWithTag(1, size1);
                }
                if ((this.bits & 2) != 0) {
                   size1 = Preconditions.computeSizeWithTag(2, size1);
                }
                return size1;
            case 1:
                int size2 = super.getSerializedSize();
                if ((this.bits & 1) != 0) {
                   size2 = Preconditions.computeSizeWithTag(1, size2);
                }
                if ((this.bits & 2) != 0) {
                   size2 = Preconditions.computeSizeWithTag(2, size2);
                }
                return size2;
            default:
                int size3 = super.getSerializedSize();
                if ((this.bits & 1) != 0) {
                   size3 = Preconditions.computeSizeWithTag(1, size3);
                }
                if ((this.bits & 2) != 0) {
                   size3 = Preconditions.computeSizeWithTag(2, size3);
                }
                return size3;
            }
        }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        switch (this.kind) {
          case 0:
            while (true) {
              // Tag 0 ends the input. Tag 8 is field 1 and tag 16 is field 2, both varint wire
              // type (field << 3 | 0). Any other tag goes to parseUnknownField, and the loop stops
              // when that returns false.
              int i = input.readTag();
              if (i == 0) {
                break; 
              } 
              if (i == 8) {
                this.first = input.readBool();
                // Setting the presence bit while parsing makes a parsed field, true or false, be
                // written out again.
                this.bits |= 0x1;
                continue;
              } 
              if (i == 16) {
                this.second = input.readBool();
                this.bits |= 0x2;
                continue;
              } 
              if (parseUnknownField(input, i))
                continue; 
              break;
            } 
            break;
          case 1:
            while (true) {
              int i = input.readTag();
              if (i == 0) {
                break; 
              } 
              if (i == 8) {
                this.first = input.readBool();
                this.bits |= 0x1;
                continue;
              } 
              if (i == 16) {
                this.second = input.readBool();
                this.bits |= 0x2;
                continue;
              } 
              if (parseUnknownField(input, i))
                continue; 
              break;
            } 
            break;
          default:
            while (true) {
              int i = input.readTag();
              if (i == 0) {
                break; 
              } 
              if (i == 8) {
                this.first = input.readBool();
                this.bits |= 0x1;
                continue;
              } 
              if (i == 16) {
                this.second = input.readBool();
                this.bits |= 0x2;
                continue;
              } 
              if (parseUnknownField(input, i))
                continue; 
              break;
            } 
            break;
        } 
        return this;
      }
    @Override
    public final void writeTo(ProtoWriter stream) {
       switch (this.kind) {
        case 0:
            // Present fields go out in field-number order, followed by whatever the base class
            // writes.
            if ((this.bits & 1) != 0)
                stream.writeBool(1, this.first);
            if ((this.bits & 2) != 0)
                stream.writeBool(2, this.second);
            super.writeTo(stream);
            break;
        case 1:
            if ((this.bits & 1) != 0)
                stream.writeBool(1, this.first);
            if ((this.bits & 2) != 0)
                stream.writeBool(2, this.second);
            super.writeTo(stream);
            break;
        default:
            if ((this.bits & 1) != 0)
                stream.writeBool(1, this.first);
            if ((this.bits & 2) != 0)
                stream.writeBool(2, this.second);
            super.writeTo(stream);
            break;
        }
    }
}
