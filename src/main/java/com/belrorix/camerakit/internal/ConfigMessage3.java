/*
 * Reads and writes a seven-field message in protobuf wire format. mergeFrom decodes tags into the
 * public fields and records which ones were present. getSerializedSize totals the bytes those
 * present fields need, and writeTo emits them in field order 1 to 7. Fields 1–4, 6 and 7 are
 * tracked through presenceBits, while field 5 is tracked through optionalCase, so a field is
 * written only if it was parsed or its marker was set by hand.
 */
package com.belrorix.camerakit.internal;

public final class ConfigMessage3 extends NanoMessage {

  public int primaryValue;

  public int mode;

  public String name;

  public String label;

  public Integer numberValue;

  public String description;

  public int priority;

  /**
   * Holds 5 once numberValue has been read. Both size and write test this value instead of a
   * presence bit and unbox numberValue only then, so numberValue must be non-null whenever
   * optionalCase is 5.
   */
  public int optionalCase;

  // Bit mask of the optional fields that have been set.
  public int presenceBits;

  @Override
  public NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
    int state;
    while (true) {
      // Each tag is the field number shifted left three bits plus the wire type, so 8 is field 1
      // as a varint and 26 is field 3 length-delimited; a zero tag ends the input.
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      } else if (tag == 8) {
        primaryValue = input.readInt32();
        presenceBits |= 0x1;
      } else if (tag == 16) {
        state = input.readInt32();
        // Only 0, 1 and 2 are accepted for mode; any other value is consumed from the input but
        // neither stored nor marked present.
        if (state == 0 || state == 1 || state == 2) {
          mode = state;
          presenceBits |= 0x2;
        }
      } else if (tag == 26) {
        name = input.readString();
        presenceBits |= 0x4;
      } else if (tag == 34) {
        label = input.readString();
        presenceBits |= 0x8;
      } else if (tag == 40) {
        numberValue = Integer.valueOf(input.readInt32());
        optionalCase = 5;
      } else if (tag == 50) {
        description = input.readString();
        presenceBits |= 0x10;
      } else if (tag == 56) {
        priority = input.readInt32();
        presenceBits |= 0x20;
      } else if (!parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  public int getSerializedSize() {
    int size = super.getSerializedSize();

    if ((presenceBits & 0x1) != 0) {
      size += ProtoWriter.computeInt32Size(1, primaryValue);
    }
    if ((presenceBits & 0x2) != 0) {
      size += ProtoWriter.computeInt32Size(2, mode);
    }
    if ((presenceBits & 0x4) != 0) {
      String value = name;
      int fieldLength = ProtoWriter.computeTagSize(3);
      int valueLength = ProtoWriter.utf8Length(value);
      // A string costs its tag, a varint length prefix and its UTF-8 bytes; for "abc" with a
      // one-byte tag that is 1 + 1 + 3 = 5 bytes.
      size += ProtoWriter.varint32Size(valueLength) + valueLength + fieldLength;
    }
    if ((presenceBits & 0x8) != 0) {
      String value = label;
      int fieldLength = ProtoWriter.computeTagSize(4);
      int valueLength = ProtoWriter.utf8Length(value);
      size += ProtoWriter.varint32Size(valueLength) + valueLength + fieldLength;
    }
    if (optionalCase == 5) {
      int value = numberValue.intValue();
      int fieldLength = ProtoWriter.computeTagSize(5);
      size += ProtoWriter.varint32Size(value) + fieldLength;
    }
    if ((presenceBits & 0x10) != 0) {
      String value = description;
      int fieldLength = ProtoWriter.computeTagSize(6);
      int valueLength = ProtoWriter.utf8Length(value);
      size += ProtoWriter.varint32Size(valueLength) + valueLength + fieldLength;
    }
    if ((presenceBits & 0x20) != 0) {
      size += ProtoWriter.computeInt32Size(7, priority);
    }
    return size;
  }

  @Override
  public void writeTo(ProtoWriter output) {
    if ((presenceBits & 0x1) != 0) {
      output.writeTag(1, 0);
      output.writeInt32NoTag(primaryValue);
    }
    if ((presenceBits & 0x2) != 0) {
      output.writeTag(2, 0);
      output.writeInt32NoTag(mode);
    }
    if ((presenceBits & 0x4) != 0) {
      output.writeTag(3, 2);
      output.writeString(name);
    }
    if ((presenceBits & 0x8) != 0) {
      output.writeTag(4, 2);
      output.writeString(label);
    }
    if (optionalCase == 5) {
      output.writeTag(5, 0);
      output.writeUInt32NoTag(numberValue.intValue());
    }
    if ((presenceBits & 0x10) != 0) {
      output.writeTag(6, 2);
      output.writeString(description);
    }
    if ((presenceBits & 0x20) != 0) {
      output.writeTag(7, 0);
      output.writeInt32NoTag(priority);
    }
    // The superclass part is written after field 7, matching the size it contributed at the start
    // of getSerializedSize.
    super.writeTo(output);
  }

}
