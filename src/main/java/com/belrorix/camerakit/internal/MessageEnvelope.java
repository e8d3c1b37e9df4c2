/*
 * Protocol-buffer style message with scalar, string, bytes, sub-message, oneof and repeated
 * fields, moved to and from the wire by three cooperating methods. mergeFrom decodes tags from a
 * CodedInput into the public fields, getSerializedSize computes the encoded length, and writeTo
 * emits the same fields to a ProtoWriter in the same order, so the size and write branches must
 * stay in step. Scalar presence is tracked in bitField, sub-messages by non-null references, the
 * bytes-or-message payload by payloadType, and the shared oneof by oneofCase. The superclass
 * contributes its own size first and its own output last.
 */
package com.belrorix.camerakit.internal;

public final class MessageEnvelope extends NanoMessage {

    /**
     * Holds a NanoMessage for field 6 or a byte[] for field 7, as selected by payloadType; if the
     * two disagree, the casts in getSerializedSize and writeTo throw ClassCastException.
     */
    public Object payload;
    /**
     * 6 means payload is an NanoMessage and 7 means payload is a byte[]. Any other value
     * means neither is written.
     */
    public int payloadType;
    /**
     * Field 9; encoded only when bit 0x20 of bitField is set, whatever its value.
     */
    public String label;
    /**
     * Field 15; encoded as uint32 when bit 0x2 is set, though mergeFrom reads it with readInt32.
     */
    public int timeout;
    /**
     * Field 2; mergeFrom accepts only 0 to 4 and then sets bit 0x10.
     */
    public int mode;
    /**
     * Field 20; mergeFrom accepts only 0 to 20 and then sets bit 0x4.
     */
    public int kind;
    /**
     * Field 3; mergeFrom accepts only 0 or 1 and then sets bit 0x1.
     */
    public int flagsValue;
    /**
     * Field 17; encoded whenever non-null, with no presence bit.
     */
    public ProtoPayload extension;
    /**
     * Field 12; written only when bit 0x40 is set, so false with the bit set still reaches the
     * wire.
     */
    public boolean enabled;
    /**
     * Field 13, gated by bit 0x80.
     */
    public boolean visible;
    /**
     * Field 14, gated by bit 0x100.
     */
    public boolean locked;
    /**
     * Field 4; encoded whenever non-null.
     */
    public BorderEffect nameRef;
    /**
     * Field 5; encoded whenever non-null.
     */
    public Duration2 header;
    /**
     * Field 18; encoded whenever non-null.
     */
    public Timestamp2 timestamp;
    /**
     * Field 19; encoded whenever non-null.
     */
    public BorderEffect metaRef;
    /**
     * Field 21; encoded whenever non-null.
     */
    public BoolPairMessage flags;
    /**
     * Field 22; mergeFrom accepts only 0 to 8 and then sets bit 0x8.
     */
    public int level;
    /**
     * Field 31; a plain singular message, not part of the oneof, even though its number lies
     * between oneof members 30 and 32.
     */
    public BorderEffect tagRef;
    /**
     * Field 33, repeated; null entries are skipped by both getSerializedSize and writeTo.
     */
    public Item2[] items;

    /**
     * Presence bits for scalar fields: 0x1 flagsValue, 0x2 timeout, 0x4 kind, 0x8 level, 0x10
     * mode, 0x20 label, 0x40 enabled, 0x80 visible, 0x100 locked. Assigning a value without
     * setting its bit leaves that field off the wire.
     */
    public int bitField;

    /**
     * Fields 23 and 24; each is encoded whenever non-null.
     */
    public Range2 rangeStart;
    public Range2 rangeEnd;
    /**
     * Field 25; encoded whenever non-null.
     */
    public Duration2 durationRef;

    // Field number of the set oneof member and its message.
    public int oneofCase;
    /**
     * The concrete type follows oneofCase as mergeFrom creates it: FieldSetParser for 26, 28, 29
     * and 30, Timestamp2 for 27 and TextEffect for 32.
     */
    public NanoMessage oneofValue;

    /**
     * Adds the encoded size of each present field to the superclass size, using the same presence
     * tests as writeTo; for example, with bitField 0x30, payloadType and oneofCase matching no
     * branch and every reference null, the result is the superclass size plus the int32 size of
     * field 2 and the string size of field 9.
     */
    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        // Scalars are counted only when their presence bit is set, so a zero value with its bit
        // set is still counted, while a non-zero value without its bit is not.
        if ((bitField & 0x10) != 0) {
            size += ProtoWriter.computeInt32Size(2, this.mode);
        }
        if ((this.bitField & 1) != 0) {
            size += ProtoWriter.computeInt32Size(3, this.flagsValue);
        }
        if (this.nameRef != null) {
            size += ProtoWriter.computeMessageSize(4, this.nameRef);
        }
        if (this.header != null) {
            size += ProtoWriter.computeMessageSize(5, header);
        }
        // Since payloadType holds a single value, at most one of these two branches applies.
        if (this.payloadType == 6) {
            size += ProtoWriter.computeMessageSize(6, (NanoMessage) this.payload);
        }
        if (this.payloadType == 7) {
            size += ProtoWriter.computeBytesSize(7, (byte[]) this.payload);
        }
        if ((this.bitField & 0x20) != 0) {
            size += ProtoWriter.computeStringSize(9, this.label);
        }
        if ((this.bitField & 0x40) != 0) {
            // addBoolFieldSize takes the running total and returns the new one, so its result
            // replaces size instead of being added to it; the boolean value itself does not change
            // the size.
            size = Checks.addBoolFieldSize(12, size);
        }
        if ((this.bitField & 0x80) != 0) {
            size = Checks.addBoolFieldSize(13, size);
        }
        if ((this.bitField & 0x100) != 0) {
            size = Checks.addBoolFieldSize(14, size);
        }
        // Sized as uint32 to match the writeUInt32 call in writeTo.
        if ((this.bitField & 2) != 0) {
            size += ProtoWriter.computeUInt32Size(15, this.timeout);
        }
        if (this.extension != null) {
            size += ProtoWriter.computeMessageSize(17, this.extension);
        }
        if (this.timestamp != null) {
            size += ProtoWriter.computeMessageSize(18, this.timestamp);
        }
        if (this.metaRef != null) {
            size += ProtoWriter.computeMessageSize(19, this.metaRef);
        }
        if ((this.bitField & 4) != 0) {
            size += ProtoWriter.computeInt32Size(20, this.kind);
        }
        if (this.flags != null) {
            size += ProtoWriter.computeMessageSize(21, this.flags);
        }
        if ((this.bitField & 8) != 0) {
            size += ProtoWriter.computeInt32Size(22, this.level);
        }
        if (this.rangeStart != null) {
            size += ProtoWriter.computeMessageSize(23, this.rangeStart);
        }
        if (this.rangeEnd != null) {
            size += ProtoWriter.computeMessageSize(24, this.rangeEnd);
        }
        if (this.durationRef != null) {
            size += ProtoWriter.computeMessageSize(25, this.durationRef);
        }
        // At most one of the oneof branches matches, and oneofValue must be non-null whenever
        // oneofCase names one of them.
        if (this.oneofCase == 26) {
            size += ProtoWriter.computeMessageSize(26, this.oneofValue);
        }
        if (this.oneofCase == 27) {
            size += ProtoWriter.computeMessageSize(27, this.oneofValue);
        }
        if (this.oneofCase == 28) {
            size += ProtoWriter.computeMessageSize(28, this.oneofValue);
        }
        if (this.oneofCase == 29) {
            size += ProtoWriter.computeMessageSize(29, this.oneofValue);
        }
        if (this.oneofCase == 30) {
            size += ProtoWriter.computeMessageSize(30, this.oneofValue);
        }
        // tagRef is checked between oneof members 30 and 32 so the order mirrors writeTo's
        // ascending field numbers.
        if (this.tagRef != null) {
            size += ProtoWriter.computeMessageSize(31, this.tagRef);
        }
        if (this.oneofCase == 32) {
            size += ProtoWriter.computeMessageSize(32, this.oneofValue);
        }
        // Each non-null element adds one tagged, length-prefixed entry; null elements contribute
        // nothing.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Item2 element = this.items[i];
                if (element != null) {
                    size += ProtoWriter.computeMessageSize(33, element);
                }
            }
        }
        return size;
    }


    /**
     * Reads tagged fields until tag 0 and merges them into this object: scalars overwrite,
     * presence bits are only ever set and never cleared, singular sub-messages are created on
     * first sight and merged into afterwards, and repeated items are appended.
     */
    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            // Each tag packs field number and wire type as field*8+type; for example 16 is field 2
            // as a varint and 34 is field 4 length-delimited.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag ends the input for this message, so the merged object is returned.
                case 0:
                    return this;
                default:
                    // Unrecognised tags go to parseUnknownField; a false result stops the loop and
                    // returns what has been merged so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 16: {
                    int value = input.readInt32();
                    // Values outside 0 to 4 are consumed but discarded, leaving mode and its bit
                    // unchanged; for example 7 is read and ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = value;
                            this.bitField |= 0x10;
                            break;
                        default:
                    }
                    break;
                }
                case 24: {
                    int value = input.readInt32();
                    // Only 0 and 1 are kept; any other value is read and dropped without touching
                    // bit 0x1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.flagsValue = value;
                            this.bitField |= 1;
                            break;
                        default:
                    }
                    break;
                }
                case 34:
                    // A repeated occurrence of field 4 merges into the existing message instead of
                    // replacing it.
                    if (this.nameRef == null) {
                        this.nameRef = new BorderEffect();
                    }
                    input.readMessage(this.nameRef);
                    break;
                case 42:
                    // The sub-message is created with its fields reset and no unknown fields
                    // before the incoming bytes are merged into it.
                    if (this.header == null) {
                        Duration2 duration = new Duration2(1);
                        duration.bitField = 0;
                        duration.value = 0;
                        duration.otherValue = 0;
                        duration.unknownFields = null;
                        duration.memoizedSize = -1;
                        this.header = duration;
                    }
                    input.readMessage(this.header);
                    break;
                case 50:
                    // If the current payload is not a field 6 message, including a byte[] from
                    // field 7, it is replaced by a fresh BorderEffect; otherwise the new bytes
                    // merge into the existing message.
                    if (this.payloadType != 6) {
                        BorderEffect effect = new BorderEffect(1);
                        effect.bitField = 0;
                        effect.text = "";
                        effect.child = null;
                        effect.unknownFields = null;
                        effect.memoizedSize = -1;
                        this.payload = effect;
                    }
                    input.readMessage((NanoMessage) this.payload);
                    this.payloadType = 6;
                    break;
                case 58:
                    // Bytes replace any earlier payload outright, so the last field 6 or 7 seen
                    // decides which one is kept.
                    this.payload = input.readBytes();
                    this.payloadType = 7;
                    break;
                case 74:
                    // The bit is set even for an empty string, so writeTo will still emit field 9.
                    this.label = input.readString();
                    this.bitField |= 0x20;
                    break;
                case 96:
                    this.enabled = input.readBool();
                    this.bitField |= 0x40;
                    break;
                case 104:
                    this.visible = input.readBool();
                    this.bitField |= 0x80;
                    break;
                case 112:
                    this.locked = input.readBool();
                    this.bitField |= 0x100;
                    break;
                case 120:
                    // Read as int32 while writeTo uses uint32; both are varints on the wire.
                    this.timeout = input.readInt32();
                    this.bitField |= 2;
                    break;
                case 138:
                    // Created with every field reset, including EMPTY_BYTES for data, so field 17
                    // always merges into a fully initialised message.
                    if (this.extension == null) {
                        ProtoPayload payloadMessage = new ProtoPayload();
                        payloadMessage.bitField = 0;
                        payloadMessage.timestamp = 0L;
                        payloadMessage.flag = 0;
                        payloadMessage.label = "";
                        payloadMessage.data = Checks.EMPTY_BYTES;
                        payloadMessage.title = "";
                        payloadMessage.description = "";
                        payloadMessage.thumbnail = null;
                        payloadMessage.mode = 0;
                        payloadMessage.unknownFields = null;
                        payloadMessage.memoizedSize = -1;
                        this.extension = payloadMessage;
                    }
                    input.readMessage(this.extension);
                    break;
                case 146:
                    if (this.timestamp == null) {
                        Timestamp2 timestampMessage = new Timestamp2(1);
                        timestampMessage.bitField = 0;
                        timestampMessage.value = 0L;
                        timestampMessage.unknownFields = null;
                        timestampMessage.memoizedSize = -1;
                        this.timestamp = timestampMessage;
                    }
                    input.readMessage(this.timestamp);
                    break;
                case 154:
                    if (this.metaRef == null) {
                        this.metaRef = new BorderEffect();
                    }
                    input.readMessage(this.metaRef);
                    break;
                case 160: {
                    int value = input.readInt32();
                    // Accepted range is 0 to 20; anything else is consumed and ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                            this.kind = value;
                            this.bitField |= 4;
                            break;
                        default:
                    }
                    break;
                }
                case 170:
                    if (this.flags == null) {
                        BoolPairMessage flagsMessage = new BoolPairMessage(1);
                        flagsMessage.bits = 0;
                        flagsMessage.first = false;
                        flagsMessage.second = false;
                        flagsMessage.unknownFields = null;
                        flagsMessage.memoizedSize = -1;
                        this.flags = flagsMessage;
                    }
                    input.readMessage(this.flags);
                    break;
                case 176: {
                    int value = input.readInt32();
                    // Accepted range is 0 to 8; anything else is consumed and ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.level = value;
                            this.bitField |= 8;
                            break;
                        default:
                    }
                    break;
                }
                case 186:
                    // Fields 23 and 24 share the Range2 type but are created with different
                    // constructor arguments.
                    if (this.rangeStart == null) {
                        Range2 range = new Range2(2);
                        range.bitField = 0;
                        range.value = 0;
                        range.unknownFields = null;
                        range.memoizedSize = -1;
                        this.rangeStart = range;
                    }
                    input.readMessage(this.rangeStart);
                    break;
                case 194:
                    if (this.rangeEnd == null) {
                        Range2 range = new Range2(0);
                        range.bitField = 0;
                        range.value = 0;
                        range.unknownFields = null;
                        range.memoizedSize = -1;
                        this.rangeEnd = range;
                    }
                    input.readMessage(this.rangeEnd);
                    break;
                case 202:
                    if (this.durationRef == null) {
                        Duration2 duration = new Duration2(0);
                        duration.bitField = 0;
                        duration.value = 0;
                        duration.otherValue = 0;
                        duration.unknownFields = null;
                        duration.memoizedSize = -1;
                        this.durationRef = duration;
                    }
                    input.readMessage(this.durationRef);
                    break;
                case 210:
                    // Arriving from another oneof member, oneofValue is replaced by a fresh
                    // FieldSetParser and the previous member is discarded; a repeated field 26
                    // merges into the current one.
                    if (oneofCase != 26) {
                        this.oneofValue = new FieldSetParser(3);
                    }
                    input.readMessage(this.oneofValue);
                    oneofCase = 26;
                    break;
                case 218:
                    // The same replace-or-merge rule applies to each oneof member, each with its
                    // own message type.
                    if (oneofCase != 27) {
                        this.oneofValue = new Timestamp2(0);
                    }
                    input.readMessage(this.oneofValue);
                    oneofCase = 27;
                    break;
                case 226:
                    if (oneofCase != 28) {
                        this.oneofValue = new FieldSetParser(4);
                    }
                    input.readMessage(this.oneofValue);
                    oneofCase = 28;
                    break;
                case 234:
                    if (oneofCase != 29) {
                        this.oneofValue = new FieldSetParser(5);
                    }
                    input.readMessage(this.oneofValue);
                    oneofCase = 29;
                    break;
                case 242:
                    if (oneofCase != 30) {
                        this.oneofValue = new FieldSetParser(2);
                    }
                    input.readMessage(this.oneofValue);
                    oneofCase = 30;
                    break;
                case 250:
                    // Field 31 is not part of the oneof, so reading it never changes oneofCase or
                    // oneofValue.
                    if (this.tagRef == null) {
                        this.tagRef = new BorderEffect();
                    }
                    input.readMessage(this.tagRef);
                    break;
                case 258:
                    if (oneofCase != 32) {
                        this.oneofValue = new TextEffect(0);
                    }
                    input.readMessage(this.oneofValue);
                    oneofCase = 32;
                    break;
                case 266: {
                    // The returned count is how many field 33 items are read in this step; the
                    // array grows by that count while existing items stay in front.
                    int repeatedFieldArrayLength = Preconditions.getRepeatedFieldArrayLength(input, 266);
                    int repeatedFieldArrayLength2 = this.items == null ? 0 : this.items.length;
                    int repeatedFieldArrayLength3 = repeatedFieldArrayLength2 + repeatedFieldArrayLength;
                    // Example: with 2 existing items and a count of 3, the new array has length 5,
                    // indices 0 and 1 are copied, and 2, 3 and 4 are read.
                    Item2[] repeatedFieldArray = new Item2[repeatedFieldArrayLength3];
                    if (repeatedFieldArrayLength2 != 0) {
                        System.arraycopy(this.items, 0, repeatedFieldArray, 0, repeatedFieldArrayLength2);
                    }
                    // Every element except the last is followed by readTag, which consumes the tag
                    // ahead of the next item; the last read leaves the next tag for the outer
                    // loop.
                    for (; repeatedFieldArrayLength2 < repeatedFieldArrayLength3 - 1; repeatedFieldArrayLength2++) {
                        repeatedFieldArray[repeatedFieldArrayLength2] = new Item2(2);
                        input.readMessage(repeatedFieldArray[repeatedFieldArrayLength2]);
                        input.readTag();
                    }
                    // The count must be at least one, because this write goes to index old length
                    // plus count minus one.
                    repeatedFieldArray[repeatedFieldArrayLength2] = new Item2(2);
                    input.readMessage(repeatedFieldArray[repeatedFieldArrayLength2]);
                    this.items = repeatedFieldArray;
                    break;
                }
            }
        }
    }

    /**
     * Writes present fields in ascending field number from 2 to 33, branch for branch with
     * getSerializedSize, then appends the superclass output.
     */
    @Override
    public final void writeTo(ProtoWriter output) {
        if ((this.bitField & 0x10) != 0) {
            // Wire type 0 is a varint, giving the tag 16 that mergeFrom maps to mode; the value
            // follows without its own tag.
            output.writeTag(2, 0);
            output.writeInt32NoTag(this.mode);
        }
        if ((this.bitField & 1) != 0) {
            output.writeTag(3, 0);
            output.writeInt32NoTag(this.flagsValue);
        }
        if (this.nameRef != null) {
            output.writeMessage(4, this.nameRef);
        }
        if (this.header != null) {
            output.writeMessage(5, this.header);
        }
        // The cast requires payload to be a NanoMessage whenever payloadType is 6, and a byte[]
        // when it is 7.
        if (this.payloadType == 6) {
            output.writeMessage(6, (NanoMessage) this.payload);
        }
        if (this.payloadType == 7) {
            output.writeBytes(7, (byte[]) this.payload);
        }
        if ((this.bitField & 0x20) != 0) {
            // Wire type 2 is length-delimited, giving tag 74, which mergeFrom maps to label.
            output.writeTag(9, 2);
            output.writeString(this.label);
        }
        // The boolean values are written from their fields but gated by their bits, matching the
        // size counted above.
        if ((this.bitField & 0x40) != 0) {
            output.writeBool(12, this.enabled);
        }
        if ((this.bitField & 0x80) != 0) {
            output.writeBool(13, this.visible);
        }
        if ((this.bitField & 0x100) != 0) {
            output.writeBool(14, this.locked);
        }
        if ((this.bitField & 2) != 0) {
            output.writeUInt32(15, this.timeout);
        }
        if (this.extension != null) {
            output.writeMessage(17, this.extension);
        }
        if (this.timestamp != null) {
            output.writeMessage(18, this.timestamp);
        }
        if (this.metaRef != null) {
            output.writeMessage(19, this.metaRef);
        }
        if ((this.bitField & 4) != 0) {
            output.writeTag(20, 0);
            output.writeInt32NoTag(this.kind);
        }
        if (this.flags != null) {
            output.writeMessage(21, this.flags);
        }
        if ((this.bitField & 8) != 0) {
            output.writeTag(22, 0);
            output.writeInt32NoTag(this.level);
        }
        if (this.rangeStart != null) {
            output.writeMessage(23, this.rangeStart);
        }
        if (this.rangeEnd != null) {
            output.writeMessage(24, this.rangeEnd);
        }
        if (this.durationRef != null) {
            output.writeMessage(25, this.durationRef);
        }
        // Only the member named by oneofCase is written, under that member's own field number.
        if (this.oneofCase == 26) {
            output.writeMessage(26, this.oneofValue);
        }
        if (this.oneofCase == 27) {
            output.writeMessage(27, this.oneofValue);
        }
        if (this.oneofCase == 28) {
            output.writeMessage(28, this.oneofValue);
        }
        if (this.oneofCase == 29) {
            output.writeMessage(29, this.oneofValue);
        }
        if (this.oneofCase == 30) {
            output.writeMessage(30, this.oneofValue);
        }
        if (this.tagRef != null) {
            output.writeMessage(31, this.tagRef);
        }
        if (this.oneofCase == 32) {
            output.writeMessage(32, this.oneofValue);
        }
        // Each non-null element is written as its own field 33 entry, in array order.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Item2 element = this.items[i];
                if (element != null) {
                    output.writeMessage(33, element);
                }
            }
        }
        // Superclass output comes last, after every field of this message.
        super.writeTo(output);
    }


}
