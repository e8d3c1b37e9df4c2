// Stands for the SDK's protocol-buffer field readers: a reader over a CodedInput that steps from tag to tag.
package com.belrorix.camerakit.internal;

public final class ProtoReaders {
    private ProtoReaders() {
    }

    /** Reads field tags from a CodedInput; tag holds the last one read. */
    public static final class InputReader {
        public final CodedInput input;
        public int tag;

        public InputReader(CodedInput input) {
            this.input = input;
        }

        /** Reads the next tag and returns its field number, or Integer.MAX_VALUE at the end of the input. */
        public int getFieldNumber() throws InvalidMessageException {
            tag = input.readTag();
            return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
        }

        /** Fails unless the last tag read has the given wire type. */
        public void requireWireType(int wireType) throws InvalidMessageException {
            if ((tag & 7) != wireType) {
                throw new InvalidMessageException("Protocol message tag had invalid wire type.");
            }
        }
    }
}
