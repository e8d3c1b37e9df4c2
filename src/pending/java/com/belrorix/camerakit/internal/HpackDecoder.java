/*
 * Decodes HPACK header-block pieces from a buffered source: prefix-coded integers, literal or
 * Huffman-coded strings, and names looked up by index. Decoded entries go through addEntry(),
 * which appends them to headerEntries and stores them in a dynamic table kept packed at the end of
 * an array, with the newest entry nearest the front. Eviction removes the oldest entries, at the
 * array's end, until the summed entry sizes fit headerTableSizeLimit. getHeader() checks the
 * static table range first and maps higher indices into the dynamic table.
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackDecoder {

    public final ArrayList headerEntries;

    /**
     * Filled from high indices downward: live entries occupy tableHead+1 to the end, with the
     * oldest last.
     */
    public HeaderEntry[] dynamicTable;

    /**
     * Next free slot; it starts at 7, the last index of the initial 8-slot array.
     */
    public int tableHead;

    public int entryCount;

    public int tableSize;

    public int maxHeaderTableSize;

    public int headerTableSizeLimit;

    public final BufferedInput source;

    public HpackDecoder(DataSource input) {
        ArrayList arrayList = new ArrayList();
        this.headerEntries = arrayList;
        this.dynamicTable = new HeaderEntry[8];
        this.tableHead = 7;
        this.entryCount = 0;
        this.tableSize = 0;
        this.maxHeaderTableSize = 4096;
        this.headerTableSizeLimit = 4096;
        this.source = new BufferedInput(input);
    }

    // Decodes a prefix-encoded integer whose first bits were already read into firstByte.
    public final int readInt(int firstByte, int prefixMask) {

        // A prefix below the mask means the value fits in the first byte. For example, mask 0x7f
        // with firstByte 0x7f reads 0x05 next and returns 127 + 5 = 132.
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        long result = prefixMask;
        int shift = 0;
        while (true) {
            BufferedInput reader = this.source;
            reader.require(1L);
            int readByte = reader.buffer.readByte() & 255;
            int currentByte = readByte;
            int test = currentByte & 0x80;
            // Checked before the byte is used: at most five bytes follow the prefix, and any sum
            // above Integer.MAX_VALUE throws.
            if (shift > 28) {
                throw new IllegalStateException("HPACK integer too large");
            }
            if (test == 0) {
                long value = ((long) readByte << shift) + result;
                if (value > Integer.MAX_VALUE) {
                    throw new IllegalStateException("HPACK integer too large");
                }
                return (int) value;
            }
            result += (long) (currentByte & 0x7f) << shift;
            if (result > Integer.MAX_VALUE) {
                throw new IllegalStateException("HPACK integer too large");
            }
            shift += 7;
        }
    }

    public final ByteSequence readString() {
        BufferedInput reader = this.source;
        reader.require(1L);
        // The first byte's top bit marks Huffman coding, and its low seven bits begin the length;
        // the & 255 below undoes sign extension of the read byte.
        int length = reader.buffer.readByte();
        boolean huffmanEncoded = (length & 0x80) == 0x80;
        int prefixMask = 0x7f;
        int numEncodedBytes = readInt(length & 255, prefixMask);
        if (huffmanEncoded) {
            HuffmanDecoder decoder = HuffmanDecoder.INSTANCE;
            long j = (long)numEncodedBytes;
            reader.require(j);
            byte[] bytes = reader.buffer.readByteArray(j);
            decoder.getClass();
            HuffmanNode root = decoder.root;
            int accumulator = 0;
            int dataBits = 0;
            HuffmanNode node = root;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            for (byte currentByte : bytes) {
                accumulator = (accumulator << 8) | (currentByte & 0xff);
                dataBits += 8;
                while (dataBits >= 8) {
                    // Each step indexes a 256-way node by the next 8 pending bits. A leaf emits
                    // its symbol and consumes only terminalBits of those bits, leaving the rest
                    // for the next code.
                    int childIndex = (accumulator >>> (dataBits - 8)) & 0xff;
                    node = ((HuffmanNode[]) node.children)[childIndex];
                    if ((HuffmanNode[]) node.children == null) {
                        stream.write(node.symbol);
                        dataBits -= node.terminalBits;
                        node = root;
                    } else {
                        dataBits -= 8;
                    }
                }
            }
            // Flush the remaining bits that still form complete symbols.
            while (dataBits > 0) {
                node = ((HuffmanNode[]) node.children)[(accumulator << (8 - dataBits)) & 0xff];
                // Stops at bits that end mid-code or are shorter than the leaf's code; those
                // trailing bits are padding.
                if ((HuffmanNode[]) node.children != null || node.terminalBits > dataBits) {
                    break;
                }
                stream.write(node.symbol);
                dataBits -= node.terminalBits;
                node = root;
            }
            ByteSequence empty = ByteSequence.EMPTY;
            byte[] decoded = stream.toByteArray();
            return ByteSequences.of(decoded);
        } else {
            long j = (long)numEncodedBytes;
            reader.require(j);
            return reader.buffer.readByteString(j);
        }
    }

    public final void evictEntries(int paramInt) {
        int headIndex;
        int evictedCount;
        int currentIndex;
        int remainingSpace;
        if (paramInt > 0) {
            evictedCount = this.dynamicTable.length - 1;
            remainingSpace = 0;
            do {
                // Walks from the last slot, the oldest entry, toward tableHead, subtracting each
                // entry's size until paramInt bytes are freed.
                if ((evictedCount < this.tableHead) || (paramInt <= 0)) {
                    break;
                }
                headIndex = this.dynamicTable[evictedCount].size;
                paramInt -= headIndex;
                this.tableSize -= headIndex;
                this.entryCount -= 1;
                remainingSpace += 1;
                evictedCount += -1;
            } while (true);
            // Shifts the entryCount survivors up by the number evicted so they stay packed at the
            // end. For example, entries at 5, 6 and 7 with tableHead 4 and one eviction move to 6
            // and 7, and tableHead becomes 5.
            evictedCount = this.tableHead + 1;
            currentIndex = evictedCount + remainingSpace;
            headIndex = this.entryCount;
            System.arraycopy(this.dynamicTable, evictedCount, this.dynamicTable, currentIndex, headIndex);
            this.tableHead += remainingSpace;
        }
    }

    public final void addEntry(HeaderEntry entry) {
        // Appended here even when the entry is too large for the table, which the next check then
        // clears entirely.
        this.headerEntries.add(entry);
        int entrySize = entry.size;
        int maxSize = this.headerTableSizeLimit;
        if (entrySize > maxSize) {
            Arrays.fill(this.dynamicTable, null);
            this.tableHead = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // For example, tableSize 4000, an entry of 200 and a limit of 4096 evict at least 104
        // bytes of the oldest entries.
        evictEntries(tableSize + entrySize - maxSize);
        int newSize = entryCount + 1;
        HeaderEntry[] oldTable = dynamicTable;
        // When full, the array doubles and the old entries are copied into its upper half.
        // tableHead reads the old array's length before the swap, so it becomes the top free slot
        // of the lower half.
        if (newSize > oldTable.length) {
            HeaderEntry[] newTable = new HeaderEntry[oldTable.length * 2];
            System.arraycopy(oldTable, 0, newTable, oldTable.length, oldTable.length);
            this.tableHead = this.dynamicTable.length - 1;
            dynamicTable = newTable;
        }
        int index = this.tableHead--;
        this.dynamicTable[index] = entry;
        this.entryCount += 1;
        tableSize = tableSize + entrySize;
    }

    public final ByteSequence getHeader(int index) throws IOException {
        if ((index < 0) || (index > StaticHeaderTable.ENTRIES.length - 1)) {
            int dynamicIndex = index - StaticHeaderTable.ENTRIES.length;
            // Dynamic index 0 is the newest entry, at tableHead+1; the error message reports the
            // index one-based.
            if ((1 + tableHead + dynamicIndex >= 0) && (1 + tableHead + dynamicIndex < dynamicTable.length)) {
                return dynamicTable[tableHead + dynamicIndex + 1].name;
            }
            throw new IOException("Header index too large " + (index + 1));
        }
        else
        {
            return StaticHeaderTable.ENTRIES[index].name;
        }
    }
}
