/*
 * Nano-proto message that sizes, parses and writes five fields. getSerializedSize and writeTo skip
 * exactly the same default values and both end with the superclass's share, so the computed size
 * matches the bytes written. mergeFrom overwrites scalar and string fields but appends to domains,
 * so merging twice accumulates domains.
 */
package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * The config request: repeated domains (field 1), sinceVersionCode (2), enabled (3), configName
 * (4) and applicationId (5), each written when it differs from its default. bitField is the
 * callers' mask of the fields they set and is not written.
 */
public final class NoneEffect extends NanoMessage {
    public int bitField;
    public int[] domains;
    public int sinceVersionCode;
    public boolean enabled;
    public String configName;
    public String applicationId;

    public NoneEffect() {
        this.bitField = 0;
        this.domains = EmptyArrays.EMPTY_VALUES;
        this.sinceVersionCode = 0;
        this.enabled = false;
        this.configName = "";
        this.applicationId = "";
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        // Each domain is counted as its own tagged field 1, matching the unpacked form that
        // writeTo emits and that mergeFrom's tag 8 reads.
        if (this.domains != null) {
            for (int domain : this.domains) {
                size += ProtoWriter.computeInt32Size(1, domain);
            }
        }
        if (this.sinceVersionCode != 0) {
            size += ProtoWriter.computeInt32Size(2, this.sinceVersionCode);
        }
        if (this.enabled) {
            // A bool is its tag and one byte.
            size += ProtoWriter.computeTagSize(3) + 1;
        }
        if (this.configName != null && !this.configName.isEmpty()) {
            size += ProtoWriter.computeStringSize(4, this.configName);
        }
        if (this.applicationId != null && !this.applicationId.isEmpty()) {
            size += ProtoWriter.computeStringSize(5, this.applicationId);
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number times 8 plus the wire type. 8, 16 and 24 are fields 1 to 3
            // as varints (type 0), while 34 = 4*8+2 and 42 = 5*8+2 are the length-delimited
            // strings.
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0:
                    return this;
                case 8: {
                    // A null array counts as empty, and the array grows by one per tag, so domains
                    // {4} plus a read 9 becomes {4, 9}.
                    int length = this.domains == null ? 0 : this.domains.length;
                    int[] grown = new int[length + 1];
                    if (length != 0) {
                        System.arraycopy(this.domains, 0, grown, 0, length);
                    }
                    grown[length] = input.readInt32();
                    this.domains = grown;
                    break;
                }
                case 16:
                    this.sinceVersionCode = input.readInt32();
                    break;
                case 24:
                    this.enabled = input.readBool();
                    break;
                case 34:
                    this.configName = input.readString();
                    break;
                case 42:
                    this.applicationId = input.readString();
                    break;
                default:
                    // Other tags go to parseUnknownField; a false return ends parsing and returns
                    // the fields read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.domains != null) {
            for (int domain : this.domains) {
                output.writeTag(1, 0);
                output.writeInt32NoTag(domain);
            }
        }
        if (this.sinceVersionCode != 0) {
            output.writeTag(2, 0);
            output.writeInt32NoTag(this.sinceVersionCode);
        }
        // false is the default and is left out, so only true is written; when the field is absent,
        // a reader gets false from the constructor.
        if (this.enabled) {
            output.writeBool(3, true);
        }
        // Null or empty strings are skipped; a reader then gets the constructor's empty string.
        if (this.configName != null && !this.configName.isEmpty()) {
            output.writeTag(4, 2);
            output.writeString(this.configName);
        }
        if (this.applicationId != null && !this.applicationId.isEmpty()) {
            output.writeTag(5, 2);
            output.writeString(this.applicationId);
        }
        super.writeTo(output);
    }
}
