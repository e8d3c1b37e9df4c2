/*
 * A byte-string slice over a shared array: offset and length select a window, and reads index the
 * array at offset plus index.
 */
package com.belrorix.camerakit.internal;

import app.jalrinia.DrawHelpers;

public final class SubByteArray extends CacheStore {
    public final int offset;
    public final int length;
    public SubByteArray(byte[] bArr, int offset, int length) {
        super(bArr);
        // The window is validated against the array length before the fields are stored.
        RangeChecks.checkRange(offset, offset + length, bArr.length);
        this.offset = offset;
        this.length = length;
    }
    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies count bytes from the start of the window into target starting at index 0.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }
    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // The OR is negative if index is below 0 or at least length. For length 4, index 3 gives
        // 0|3 = 3 and passes, while index 4 gives -1 and fails.
        if (((length - (index + 1)) | index) >= 0) {
            return this.bytes[this.offset + index];
        }
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(ByteArrayUtils.append(index, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(DrawHelpers.concat(index, length, "Index > length: ", ", "));
    }
    @Override
    public final int getOffset() {
        return this.offset;
    }
    @Override
    public final byte internalByteAt(int index) {
        // This read has no bounds check, so callers must keep index within 0 to length-1.
        return this.bytes[this.offset + index];
    }
    @Override
    public final int size() {
        return this.length;
    }
}
