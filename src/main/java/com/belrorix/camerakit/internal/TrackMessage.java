/*
 * Holds one protobuf-style message of 24 fields and converts it to and from the wire format.
 * mergeFrom reads tags until the input ends. It merges nested messages into existing objects, sets
 * bits in presenceBits for the three scalar fields, adds entries to the properties map and appends
 * to items. getSerializedSize and writeTo walk the same fields in ascending field order under the
 * same null, presence and non-empty checks, so the byte count from one matches what the other
 * writes. Unrecognised tags go to parseUnknownField, and the superclass part is sized first and
 * written last.
 */
package com.belrorix.camerakit.internal;


import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A message with fields 1 to 24: nested messages, varint fields, a map field (21) and a
 * repeated message field (24).
 */
public final class TrackMessage extends NanoMessage {

    /**
     * Bit 0x1 marks flags as set, 0x2 marks sequence and 0x4 marks priority. Only these bits
     * decide whether the scalar fields are sized and written, so a value of 0 is still emitted
     * when its bit is set.
     */
    public int presenceBits;
    /**
     * Each nested-message field is absent while null and is then neither sized nor written;
     * mergeFrom creates it on the first matching record.
     */
    public MessageEnvelope info;
    public FlagsMessage attachment;
    public ConfigMessage2 config;
    /**
     * Field 4. mergeFrom stores only the values 0, 1, 3, 5, 10, 13, 14, 33 and 66; any other
     * number it reads is dropped, leaving both this field and its bit unchanged.
     */
    public int flags;
    public Range2 tags;
    public ModeSettings metadata;
    public ExtendedProtoMessage stats;
    public TimingFlagsMessage timing;
    public BoolPairMessage rangeList;
    public int sequence;
    public LabelMessage label;
    public Duration2 extras;
    public int priority;
    public Duration2 details;
    public SourceMessage source;
    public SegmentMessage segment;
    public SourceMessage target;
    public EventMetrics settings;
    public SourceMessage origin;
    public OptionsMessage options;
    /**
     * Field 21, a map from a varint key to the Item2 read for each entry. It stays null until the
     * first entry is read, and neither keys nor values may be null when sizing or writing.
     */
    public Map properties;
    public LabelMessage title;
    public FlaggedMessage owner;
    /**
     * Field 24. It grows by copying for each run of field-24 records; null elements are skipped
     * when sizing and writing.
     */
    public TaggedMessage[] items;

    /**
     * Every field starts unset: references are null, scalars are 0 with no presence bits, and
     * items is an empty array, so none of these fields is sized or written.
     */
    public TrackMessage() {
        presenceBits = 0;
        info = null;
        attachment = null;
        config = null;
        flags = 0;
        tags = null;
        metadata = null;
        stats = null;
        timing = null;
        rangeList = null;
        sequence = 0;
        label = null;
        extras = null;
        priority = 0;
        details = null;
        source = null;
        segment = null;
        target = null;
        settings = null;
        origin = null;
        options = null;
        properties = null;
        title = null;
        owner = null;
        items = TaggedMessage.emptyArray();
        unknownFields = null;
        memoizedSize = -1;
    }

    /**
     * Must agree field for field with writeTo, because writeTo builds each map entry's length
     * prefix from the same computeFieldSize calls used here.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        // The superclass share is counted first; writeTo emits it last, but only the total matters
        // here.
        size += super.getSerializedSize();
        if (info != null) {
            size += ProtoWriter.computeMessageSize(1, info);
        }
        if (attachment != null) {
            size += ProtoWriter.computeMessageSize(2, attachment);
        }
        if (config != null) {
            size += ProtoWriter.computeMessageSize(3, config);
        }
        if ((presenceBits & 0x1) != 0) {
            size += ProtoWriter.computeInt32Size(4, flags);
        }
        if (tags != null) {
            size += ProtoWriter.computeMessageSize(5, tags);
        }
        if (metadata != null) {
            size += ProtoWriter.computeMessageSize(6, metadata);
        }
        if (stats != null) {
            size += ProtoWriter.computeMessageSize(7, stats);
        }
        if (timing != null) {
            size += ProtoWriter.computeMessageSize(8, timing);
        }
        if (rangeList != null) {
            size += ProtoWriter.computeMessageSize(9, rangeList);
        }
        if ((presenceBits & 0x2) != 0) {
            size += ProtoWriter.computeUInt32Size(10, sequence);
        }
        if (label != null) {
            size += ProtoWriter.computeMessageSize(11, label);
        }
        if (extras != null) {
            size += ProtoWriter.computeMessageSize(12, extras);
        }
        if ((presenceBits & 0x4) != 0) {
            size += ProtoWriter.computeUInt32Size(13, priority);
        }
        if (details != null) {
            size += ProtoWriter.computeMessageSize(14, details);
        }
        if (source != null) {
            size += ProtoWriter.computeMessageSize(15, source);
        }
        if (segment != null) {
            size += ProtoWriter.computeMessageSize(16, segment);
        }
        if (target != null) {
            size += ProtoWriter.computeMessageSize(17, target);
        }
        if (settings != null) {
            size += ProtoWriter.computeMessageSize(18, settings);
        }
        if (origin != null) {
            size += ProtoWriter.computeMessageSize(19, origin);
        }
        if (options != null) {
            size += ProtoWriter.computeMessageSize(20, options);
        }
        // Each map entry is framed as its own length-delimited record: tag 21, a varint length,
        // then the key as field 1 and the value as field 2.
        if (properties != null) {
            final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

            int mapFieldSize = 0;
            for (final Object entryObject : properties.entrySet()) {
                final Map.Entry entry = (Map.Entry) entryObject;
                final Object k = entry.getKey();
                final Object v = entry.getValue();
                // A null key or value makes sizing fail with IllegalStateException; writeTo
                // applies the same check.
                if (k == null || v == null) {
                    throw new IllegalStateException(
                        "keys and values in maps cannot be null");
                }

                int entrySize = 0;
                entrySize += ProtoWriter.computeFieldSize(k, 1, 5);
                entrySize += ProtoWriter.computeFieldSize(v, 2, 11);
                // Example: an entry body of 10 bytes adds 2 tag bytes, since the field-21 tag 168
                // does not fit in one varint byte, plus 1 length byte, giving 13 bytes in all.
                int tagSize = ProtoWriter.computeTagSize(21);
                mapFieldSize += tagSize +
                    entrySize + ProtoWriter.varint32Size(entrySize);
            }
            size += mapFieldSize;
        }
        if (title != null) {
            size += ProtoWriter.computeMessageSize(22, title);
        }
        if (owner != null) {
            size += ProtoWriter.computeMessageSize(23, owner);
        }
        // Only non-null elements count, each as a separate field-24 record.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                final TaggedMessage element = items[i];
                if (element != null) {
                    size += ProtoWriter.computeMessageSize(24, element);
                }
            }
        }
        return size;
    }

    /**
     * Each tag is the field number shifted left by three with the wire type in the low bits, so 10
     * is field 1 length-delimited (1<<3|2) and 32 is field 4 varint (4<<3|0). A nested message
     * that is already present is merged into rather than replaced, so a field sent twice combines
     * both records.
     */
    @Override
    @SuppressWarnings("fallthrough")
    public NanoMessage mergeFrom(
        CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of the input or of the enclosing length limit.
                case 0:
                    return this;
                default: {
                    // Unknown tags go to parseUnknownField; when it returns false, parsing stops
                    // and the message read so far is returned.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (info == null) {
                        info = new MessageEnvelope();
                    }
                    input.readMessage(info);
                    break;
                }
                case 18: {
                    if (attachment == null) {
                        attachment = new FlagsMessage();
                    }
                    input.readMessage(attachment);
                    break;
                }
                case 26: {
                    if (config == null) {
                        config = new ConfigMessage2();
                    }
                    input.readMessage(config);
                    break;
                }
                case 32: {
                    // The varint is always consumed, even when its value is not in the accepted
                    // set below.
                    final int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 3:
                        case 5:
                        case 10:
                        case 33:
                        case 66:
                        case 13:
                        case 14:
                            this.flags = value;
                            this.presenceBits |= 0x1;
                            break;
                    }
                    break;
                }
                case 42: {
                    if (tags == null) {
                        tags = new Range2(1);
                    }
                    input.readMessage(tags);
                    break;
                }
                case 50: {
                    if (metadata == null) {
                        metadata = new ModeSettings();
                    }
                    input.readMessage(metadata);
                    break;
                }
                case 58: {
                    if (stats == null) {
                        stats = new ExtendedProtoMessage();
                    }
                    input.readMessage(stats);
                    break;
                }
                case 66: {
                    if (timing == null) {
                        timing = new TimingFlagsMessage();
                    }
                    input.readMessage(timing);
                    break;
                }
                case 74: {
                    if (rangeList == null) {
                        rangeList = new BoolPairMessage(2);
                    }
                    input.readMessage(rangeList);
                    break;
                }
                // Sequence (field 10) and priority (field 13) take any varint and set their
                // presence bit even for 0.
                case 80: {
                    this.sequence = input.readRawVarint32();
                    this.presenceBits |= 0x2;
                    break;
                }
                case 90: {
                    if (label == null) {
                        label = new LabelMessage(6);
                    }
                    input.readMessage(label);
                    break;
                }
                case 98: {
                    if (extras == null) {
                        extras = new Duration2(3);
                    }
                    input.readMessage(extras);
                    break;
                }
                case 104: {
                    this.priority = input.readRawVarint32();
                    this.presenceBits |= 0x4;
                    break;
                }
                case 114: {
                    if (details == null) {
                        details = new Duration2(2);
                    }
                    input.readMessage(details);
                    break;
                }
                case 122: {
                    if (source == null) {
                        source = new SourceMessage(1);
                    }
                    input.readMessage(source);
                    break;
                }
                case 130: {
                    if (segment == null) {
                        segment = new SegmentMessage();
                    }
                    input.readMessage(segment);
                    break;
                }
                case 138: {
                    if (target == null) {
                        target = new SourceMessage(3);
                    }
                    input.readMessage(target);
                    break;
                }
                case 146: {
                    if (settings == null) {
                        settings = new EventMetrics();
                    }
                    input.readMessage(settings);
                    break;
                }
                case 154: {
                    if (origin == null) {
                        origin = new SourceMessage(2);
                    }
                    input.readMessage(origin);
                    break;
                }
                case 162: {
                    if (options == null) {
                        options = new OptionsMessage(1);
                    }
                    input.readMessage(options);
                    break;
                }
                // Tag 170 is field 21 length-delimited (21<<3|2). A new HashMap is made on the
                // first entry; later entries go into the existing map.
                case 170: {
                    final Map entries = properties;
                    Item2 entry = new Item2(0);
                    final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

                    final Map map = (entries == null) ? (new HashMap()) : entries;
                    // Limits reading to this entry's length; the previous limit is kept in
                    // rawLimit and restored below.
                    final int rawLimit = input.pushLimit(input.readRawVarint32());
                    Object key = null;
                    for (; ; ) {
                        // Inside the entry, tag 8 is the key (field 1, varint) and tag 18 the
                        // value (field 2, message). Other fields are skipped, and the loop ends
                        // when readTag returns 0 at the limit.
                        final int innerTag = input.readTag();
                        if (innerTag == 0) {
                            break;
                        } else if (innerTag == 8) {
                            key = input.readRawVarint32();
                        } else if (innerTag == 18) {
                            input.readMessage(entry);
                        } else {
                            if (!input.skipField(innerTag)) {
                                break;
                            }
                        }
                    }

                    // A non-zero lastTag means the entry stopped on something other than its
                    // limit, for example a tag that made skipField return false, and the entry is
                    // rejected.
                    if (input.lastTag != 0) {
                        throw new InvalidMessageException(
                            "Protocol message end-group tag did not match expected tag.");
                    }
                    // Putting back the saved limit lets reading continue past the entry in the
                    // outer message.
                    input.currentLimit = rawLimit;
                    input.recomputeBufferSizeAfterLimit();

                    // An entry with no key field is stored under key 0, and a missing value leaves
                    // the fresh Item2 unread. A key seen again replaces the earlier value.
                    if (key == null) {
                        final Charset UTF_80 = kotlin.text.Charsets.UTF_8;
                        key = 0;
                    }
                    map.put(key, entry);
                    final Map properties = map;
                    this.properties = properties;
                    break;
                }
                case 178: {
                    if (title == null) {
                        title = new LabelMessage(0);
                    }
                    input.readMessage(title);
                    break;
                }
                case 186: {
                    if (owner == null) {
                        owner = new FlaggedMessage();
                    }
                    input.readMessage(owner);
                    break;
                }
                case 194: {
                    // The count returned here sets how many fresh elements are appended; the new
                    // array holds the old elements followed by that many new ones.
                    final int validateCvc = Preconditions.getRepeatedFieldArrayLength(input, 194);
                    final TaggedMessage[] len =
                        (items == null) ? null : items;
                    // i starts at the old length, or at 0 when items is null.
                    int i = (len == null) ? 0 : len.length;
                    final TaggedMessage[] dynamicTransform = new TaggedMessage[validateCvc + i];
                    if (i != 0) {
                        System.arraycopy(len, 0, dynamicTransform, 0, i);
                    }
                    final TaggedMessage[] to = dynamicTransform;
                    // Every record except the last is followed by readTag, which consumes the next
                    // record's tag 194; the last is read without it because the outer loop reads
                    // the following tag. Example: two existing items and a count of 3 give length
                    // 5, the loop fills indexes 2 and 3, and index 4 is read after it.
                    while (i < to.length - 1) {
                        to[i] = new TaggedMessage(1);
                        input.readMessage(to[i]);
                        input.readTag();
                        i++;
                    }
                    to[i] = new TaggedMessage(1);
                    input.readMessage(to[i]);
                    items = to;
                    break;
                }
            }
        }
    }

    /**
     * Writes fields in ascending number under the same conditions as getSerializedSize.
     */
    @Override
    public void writeTo(ProtoWriter output) {
        if (info != null) {
            output.writeMessage(1, info);
        }
        if (attachment != null) {
            output.writeMessage(2, attachment);
        }
        if (config != null) {
            output.writeMessage(3, config);
        }
        if ((presenceBits & 0x1) != 0) {
            // Wire type 0 with field 4 forms tag 32, the form that mergeFrom expects for flags.
            output.writeTag(4, 0);
            output.writeInt32NoTag(flags);
        }
        if (tags != null) {
            output.writeMessage(5, tags);
        }
        if (metadata != null) {
            output.writeMessage(6, metadata);
        }
        if (stats != null) {
            output.writeMessage(7, stats);
        }
        if (timing != null) {
            output.writeMessage(8, timing);
        }
        if (rangeList != null) {
            output.writeMessage(9, rangeList);
        }
        if ((presenceBits & 0x2) != 0) {
            output.writeUInt32(10, sequence);
        }
        if (label != null) {
            output.writeMessage(11, label);
        }
        if (extras != null) {
            output.writeMessage(12, extras);
        }
        if ((presenceBits & 0x4) != 0) {
            output.writeUInt32(13, priority);
        }
        if (details != null) {
            output.writeMessage(14, details);
        }
        if (source != null) {
            output.writeMessage(15, source);
        }
        if (segment != null) {
            output.writeMessage(16, segment);
        }
        if (target != null) {
            output.writeMessage(17, target);
        }
        if (settings != null) {
            output.writeMessage(18, settings);
        }
        if (origin != null) {
            output.writeMessage(19, origin);
        }
        if (options != null) {
            output.writeMessage(20, options);
        }
        if (properties != null) {
            final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

            for (final Object entryObject : properties.entrySet()) {
                final Map.Entry entry = (Map.Entry) entryObject;
                final Object k = entry.getKey();
                final Object v = entry.getValue();
                if (k == null || v == null) {
                    throw new IllegalStateException(
                        "keys and values in maps cannot be null");
                }

                int entrySize = 0;
                entrySize += ProtoWriter.computeFieldSize(k, 1, 5);
                entrySize += ProtoWriter.computeFieldSize(v, 2, 11);
                // Each entry is written as tag 21 with wire type 2, then its body length, then the
                // key and the value, matching the size counted in getSerializedSize.
                output.writeTag(21, 2);
                output.writeUInt32NoTag(entrySize);
                output.writeField(k, 1, 5);
                output.writeField(v, 2, 11);
            }
        }
        if (title != null) {
            output.writeMessage(22, title);
        }
        if (owner != null) {
            output.writeMessage(23, owner);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                final TaggedMessage element = items[i];
                if (element != null) {
                    output.writeMessage(24, element);
                }
            }
        }
        // The superclass part comes after all known fields.
        super.writeTo(output);
    }
}
