/*
 * Reads and writes the cached config response in protobuf wire form. getSerializedSize and writeTo
 * apply the same skip rules to fields 1 to 3, so the reported size matches the bytes written.
 * mergeFrom reads those fields back and passes any other tag to parseUnknownField. The items array
 * takes no part in reading, sizing or writing.
 */
package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * The config response that is cached on disk: label (field 1), etag (field 2) and the repeated
 * configResults (field 3). items holds the entries resolved at run time and is not written.
 */
public final class ItemListMessage extends NanoMessage {
    public String label;
    public String etag;
    public ConfigResult[] configResults;
    public ValueHolder5[] items;

    public ItemListMessage() {
        // The defaults are empty rather than null, so a fresh message writes nothing for fields 1
        // and 2.
        this.label = "";
        this.etag = "";
        this.configResults = new ConfigResult[0];
        this.items = new ValueHolder5[0];
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.label != null && !this.label.isEmpty()) {
            size += ProtoWriter.computeStringSize(1, this.label);
        }
        if (this.etag != null && !this.etag.isEmpty()) {
            size += ProtoWriter.computeStringSize(2, this.etag);
        }
        if (this.configResults != null) {
            for (ConfigResult result : this.configResults) {
                // Null slots in the array are skipped here and in writeTo alike.
                if (result != null) {
                    size += ProtoWriter.computeMessageSize(3, result);
                }
            }
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits, or'd with wire type 2 for
            // length-delimited data: 1<<3|2 = 10, 2<<3|2 = 18, 3<<3|2 = 26.
            if (tag == 10) {
                // If field 1 appears twice, the later value wins.
                this.label = input.readString();
            } else if (tag == 18) {
                this.etag = input.readString();
            } else if (tag == 26) {
                // Each occurrence of field 3 appends one result.
                int length = this.configResults == null ? 0 : this.configResults.length;
                ConfigResult[] grown = new ConfigResult[length + 1];
                if (length != 0) {
                    System.arraycopy(this.configResults, 0, grown, 0, length);
                }
                ConfigResult result = new ConfigResult();
                input.readMessage(result);
                grown[length] = result;
                this.configResults = grown;
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.label != null && !this.label.isEmpty()) {
            // Field 1 with wire type 2 gives the same tag 10 that mergeFrom matches.
            output.writeTag(1, 2);
            output.writeString(this.label);
        }
        if (this.etag != null && !this.etag.isEmpty()) {
            output.writeTag(2, 2);
            output.writeString(this.etag);
        }
        if (this.configResults != null) {
            for (ConfigResult result : this.configResults) {
                if (result != null) {
                    output.writeMessage(3, result);
                }
            }
        }
        super.writeTo(output);
    }
}
