/*
 * Holds one config entry and converts it to and from protobuf wire bytes. getSerializedSize,
 * writeTo and mergeFrom handle the same three fields. Each field is skipped when it holds its
 * default (empty or null id, null value, false flag), so a default entry adds only what the
 * superclass contributes. mergeFrom reads into this instance and keeps any field the input does
 * not carry.
 */
package com.belrorix.camerakit.internal;

// Stands for the SDK's config-service result message (one config entry). Field numbers are this
// program's own (no maker's server is reachable; the app only reads back what it writes).

/** One config entry of ItemListMessage: configId (field 1), value (field 2), deleted (field 3). */
public final class ConfigResult extends NanoMessage {
    public String configId;
    public ConfigValue value;
    public boolean deleted;

    public ConfigResult() {
        this.configId = "";
        this.value = null;
        this.deleted = false;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.configId != null && !this.configId.isEmpty()) {
            size += ProtoWriter.computeStringSize(1, this.configId);
        }
        if (this.value != null) {
            size += ProtoWriter.computeMessageSize(2, this.value);
        }
        if (this.deleted) {
            // A bool is one varint byte after its tag, so a true flag adds the tag size plus 1.
            size += ProtoWriter.computeTagSize(3) + 1;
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
            // Each tag is field number << 3 | wire type: 10 is field 1 length-delimited (1 << 3 |
            // 2), 18 is field 2 length-delimited, and 24 is field 3 varint (3 << 3 | 0).
            if (tag == 10) {
                this.configId = input.readString();
            } else if (tag == 18) {
                // A second field 2 on the wire is read into the ConfigValue already held instead
                // of replacing it.
                if (this.value == null) {
                    this.value = new ConfigValue();
                }
                input.readMessage(this.value);
            } else if (tag == 24) {
                this.deleted = input.readBool();
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.configId != null && !this.configId.isEmpty()) {
            // writeTag(1, 2) emits the same tag 10 that mergeFrom matches.
            output.writeTag(1, 2);
            output.writeString(this.configId);
        }
        if (this.value != null) {
            output.writeMessage(2, this.value);
        }
        if (this.deleted) {
            output.writeBool(3, true);
        }
        // Whatever the superclass holds is written after the known fields.
        super.writeTo(output);
    }
}
