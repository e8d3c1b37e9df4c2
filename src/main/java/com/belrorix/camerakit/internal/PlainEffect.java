/*
 * Encodes and decodes a protobuf message with repeated EffectItem entries (field 1), a label
 * string (2), a ScaleEffect (3), a flag (4), an int32 count (5), a description string (6) and a
 * LayoutEffect (7). presenceBits records which scalar and string fields are set: bit 1 for label,
 * 2 for flagged, 4 for count and 8 for description. The nested messages count as present when they
 * are non-null. getSerializedSize and writeTo test the same conditions in the same order, so the
 * computed size matches the bytes written, and mergeFrom sets the bits as it reads.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.InvalidMessageException;

public final class PlainEffect extends Effect {

    /**
     * Only bits 1, 2, 4 and 8 are used; a field whose bit is clear is left out of both the size
     * and the output, even if it holds a value.
     */
    public int presenceBits;

    /**
     * May contain null slots; the size and write paths both skip them.
     */
    public EffectItem items[];

    public String label;

    public ScaleEffect metadata;

    public boolean flagged;

    public int count;

    public String description;

    public LayoutEffect details;

    @Override
    public final int getSerializedSize() {
        // Starts from the base class's own size, matching the super.writeTo call that ends
        // writeTo.
        int serializedSize = super.getSerializedSize();
        EffectItem[] itemArray = this.items;
        if (itemArray != null && itemArray.length > 0) {
            int i2 = 0;
            while (true) {
                EffectItem[] currentItems = this.items;
                if (i2 >= currentItems.length) {
                    break;
                }
                EffectItem item = currentItems[i2];
                if (item != null) {
                    serializedSize += ProtoWriter.computeMessageSize(1, item);
                }
                i2++;
            }
        }
        int bits = this.presenceBits;
        if ((bits & 1) != 0) {
            serializedSize += ProtoWriter.computeStringSize(2, this.label);
        }
        ScaleEffect scaleEffect = this.metadata;
        if (scaleEffect != null) {
            serializedSize += ProtoWriter.computeMessageSize(3, scaleEffect);
        }
        if ((bits & 2) != 0) {
            // Unlike the other fields, this helper receives the running total and returns the new
            // one, so its result replaces serializedSize.
            serializedSize = Preconditions.computeBoolFieldSize(4, serializedSize);
        }
        if ((bits & 4) != 0) {
            serializedSize += ProtoWriter.computeInt32Size(5, this.count);
        }
        if ((bits & 8) != 0) {
            serializedSize += ProtoWriter.computeStringSize(6, this.description);
        }
        LayoutEffect layoutEffect = this.details;
        if (layoutEffect != null) {
            // Returns early with the details size added, giving the same total that the
            // fall-through path would.
            return serializedSize + ProtoWriter.computeMessageSize(7, layoutEffect);
        }
        return serializedSize;
    }

    @Override
    public final Effect mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            // Each tag is the field number shifted left three bits and ORed with the wire type:
            // 10, 18, 26, 50 and 58 are the length-delimited fields 1, 2, 3, 6 and 7, while 32 and
            // 40 are the varint fields 4 and 5; tag 0 ends the input.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // New items are appended after any already held. For example, 2 existing and 3
                // added give newLength 5: the loop reads slots 2 and 3, consuming the next
                // repeated tag after each, and the last read fills slot 4 without reading a tag,
                // which leaves the following tag for readTag above.
                int added = Preconditions.getRepeatedFieldArrayLength(input, 10);
                EffectItem[] itemArray = this.items;
                int i = 0;
                if (itemArray != null) {
                    i = itemArray.length;
                }
                int newLength = added + i;
                EffectItem[] merged = new EffectItem[newLength];
                if (i != 0) {
                    System.arraycopy(this.items, 0, merged, 0, i);
                }
                while (i < newLength - 1) {
                    merged[i] = new EffectItem();
                    input.readMessage(merged[i]);
                    input.readTag();
                    i++;
                }
                merged[i] = new EffectItem();
                input.readMessage(merged[i]);
                this.items = merged;
            } else if (tag == 18) {
                this.label = input.readString();
                this.presenceBits |= 1;
            } else if (tag == 26) {
                // Created only the first time field 3 is seen, so a repeated field 3 merges into
                // the same ScaleEffect instead of replacing it.
                if (this.metadata == null) {
                    ScaleEffect defaultInstance = new ScaleEffect(2);
                    defaultInstance.extra = Checks.EMPTY_BYTES;
                    defaultInstance.metadata = null;
                    defaultInstance.unknownFields = null;
                    defaultInstance.memoizedSize = -1;
                    this.metadata = defaultInstance;
                }
                input.readMessage(this.metadata);
            } else if (tag == 32) {
                this.flagged = input.readBool();
                this.presenceBits |= 2;
            } else if (tag == 40) {
                this.count = input.readInt32();
                this.presenceBits |= 4;
            } else if (tag == 50) {
                this.description = input.readString();
                this.presenceBits |= 8;
            } else if (tag != 58) {
                // A tag that parseUnknownField cannot handle stops parsing, and the method returns
                // what was read so far.
                if (!parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                // Uses the same lazy creation as metadata, so repeated field 7 occurrences merge
                // into one LayoutEffect.
                if (this.details == null) {
                    LayoutEffect defaultInstance2 = new LayoutEffect(7);
                    defaultInstance2.number = 0;
                    defaultInstance2.name = "";
                    defaultInstance2.unknownFields = null;
                    defaultInstance2.memoizedSize = -1;
                    this.details = defaultInstance2;
                }
                input.readMessage(this.details);
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        EffectItem[] itemArray = this.items;
        if (itemArray != null && itemArray.length > 0) {
            int i = 0;
            while (true) {
                EffectItem[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                EffectItem item = currentItems[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
                i++;
            }
        }
        int bits = this.presenceBits;
        if ((bits & 1) != 0) {
            String str = this.label;
            // writeTag gets wire type 2 for the length-delimited string, while field 5 below uses
            // wire type 0 for its varint.
            output.writeTag(2, 2);
            output.writeString(str);
        }
        ScaleEffect scaleEffect = this.metadata;
        if (scaleEffect != null) {
            output.writeMessage(3, scaleEffect);
        }
        if ((bits & 2) != 0) {
            output.writeBool(4, this.flagged);
        }
        if ((bits & 4) != 0) {
            int countValue = this.count;
            output.writeTag(5, 0);
            output.writeInt32NoTag(countValue);
        }
        if ((bits & 8) != 0) {
            String str2 = this.description;
            output.writeTag(6, 2);
            output.writeString(str2);
        }
        LayoutEffect layoutEffect = this.details;
        if (layoutEffect != null) {
            output.writeMessage(7, layoutEffect);
        }
        // Base-class output comes last, after all seven fields.
        super.writeTo(output);
    }

    public PlainEffect() {
        this.presenceBits = 0;
        EffectItem[] emptyItems = EffectItem.emptyArray();
        this.items = emptyItems;
        this.label = "";
        this.metadata = null;
        this.flagged = false;
        this.count = 0;
        this.description = "";
        this.details = null;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }
}
