/*
 * Holds either a disk snapshot reader or a timer-related state bundle, chosen by which constructor
 * ran and recorded in kind. For kind 0 it keeps the snapshot's first input stream, the cache key
 * and the matching file in the journal directory. Closing it then closes the snapshot and the
 * pair's closeable, and logs a warning. For kind 1 the same fields hold a time unit, an entry, a
 * dispatcher and an empty map, and close only cancels a Disposable held in file. toString
 * describes only kind 0.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class BlobStoreReader implements Closeable {

    /**
     * Set by the constructor: 0 for the snapshot form and 1 for the other. close and toString
     * branch on it, and the other fields change meaning with it.
     */
    public final int kind;
    public final Serializable owner;
    /**
     * In kind 0 this is the File of entry 0. In kind 1 it starts null, and close cancels it only
     * if something has stored a Disposable here.
     */
    public Object file;
    public final Object cacheKey;
    public final Object snapshot;
    public final Object stream;

    public BlobStoreReader(Pair2 configAndCloseable, DiskSnapshot snapshot, String cacheKey) {
        kind = 0;
        this.owner = configAndCloseable;
        this.snapshot = snapshot;
        this.cacheKey = cacheKey;
        // Only stream index 0 is kept, and the file below uses the same index as its ".0" suffix,
        // e.g. cache key "abc" gives "abc.0".
        InputStream stream = ((InputStream[]) snapshot.inputStreams)[0];
        Intrinsics.checkNotNullExpressionValue(stream, "snapshot.getInputStream(INDEX_SNAPSHOT_FIRST)");
        this.stream = stream;
        file = new File(((JournalConfig) configAndCloseable.first).directory, cacheKey.concat(".0"));
    }

    @Override
    public final void close() throws IOException {
        switch (kind) {
            case 0: 
                final Object closeable = ((Pair2) owner).second;
                // The finally block closes the pair's closeable and logs even when closing the
                // snapshot throws.
                try {
                    ((DiskSnapshot) snapshot).close();
                } finally {
                    String leaserTag = DiskLruCacheLeaserNames.LEASER_TAG;
                    ((Closeable) closeable).close();

                    Logger2[] loggers = LogTags.loggers;
                    toString();
                    final Object tag = "DiskLruCacheBlobStore";
                    Logger2.logWarn((String) tag);
                }

                break;
            default:
                // In kind 1 a null file makes close do nothing; a non-null value must be a
                // Disposable or the cast fails.
                final Disposable disposable = (Disposable) file;
                if (disposable != null) {
                    disposable.cancel();
                }

                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder("BlobStore.Reader(cacheKey=");
                sb.append((String) cacheKey);
                sb.append(", length=");

                DiskSnapshot diskSnapshot = (DiskSnapshot) snapshot;
                // The reported length is that of entry 0, the same entry whose stream and file
                // this reader holds.
                long length = ((long[]) diskSnapshot.lengths)[0];
                return strings.HashUtil.appendLongAndChar(sb, length, ')');
            default:
                return super.toString();
        }
    }

    /**
     * Second form: owner becomes TimeUnit.SECONDS, snapshot the entry, cacheKey the sink's
     * dispatcher, and stream a fresh empty LinkedHashMap.
     */
    public BlobStoreReader(LensStateHolder sink, EventSinkAdapter entry) {
        kind = 1;
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
        owner = unit;
        snapshot = entry;
        cacheKey = sink.dispatcher;
        stream = new LinkedHashMap<>();
    }

}
