package com.belrorix.camerakit.internal;

import java.util.Arrays;

/**
 * The media player's sample-memory allocator (merged under this minified name): hands out Header
 * blocks (users take them from {@code entries}, counting {@code head}) and takes them back for reuse.
 * Http2Writer's header-compression writer that shared the name is HpackWriter.
 */
public final class HpackEncoder {
    /** Allocations handed out and not yet released. */
    public int head;
    /** How many released allocations wait in {@code entries} for reuse. */
    public int tableSize;
    /** The released allocations (a Header[]). */
    public Object entries = new Header[100];
    /** A one-slot array for releasing a single allocation (a Header[]). */
    public final Object out = new Header[1];

    /** Takes the given allocations back for reuse. */
    public final synchronized void addHeaders(Header[] released) {
        Header[] available = (Header[]) this.entries;
        if (this.tableSize + released.length >= available.length) {
            available = Arrays.copyOf(available, Math.max(available.length * 2, this.tableSize + released.length));
            this.entries = available;
        }
        for (Header header : released) {
            available[this.tableSize++] = header;
        }
        this.head -= released.length;
        notifyAll();
    }
}
