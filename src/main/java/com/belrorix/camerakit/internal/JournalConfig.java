// The SDK's disk LRU cache: a directory of entry files by key, each entry with valueCount files.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;

/**
 * Keeps a size-bounded set of cached values on disk, one entry per key. open rebuilds the entries
 * from the files in the directory, and get opens a readable entry's clean files. completeEdit
 * commits or discards an editor's dirty files, then trimToSize evicts least recently used entries
 * through remove until the total fits maxSize. get, remove, close and completeEdit all lock the
 * cache object, and after close, get and remove throw.
 */
public final class JournalConfig implements Closeable {
    /** Takes writes that can't reach a file and drops them. */
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    public final File directory;
    public final File file;
    public final long maxSize;
    public final int valueCount;
    /**
     * This map uses access order (the true argument): each get or put moves a key to the end, so
     * iteration runs least recently used first, which trimToSize relies on.
     */
    public final LinkedHashMap<String, DiskLruEntry> entries = new LinkedHashMap<>(0, 0.75f, true);
    private boolean closed;

    private JournalConfig(File directory, long maxSize, int valueCount) {
        this.directory = directory;
        this.file = directory;
        this.maxSize = maxSize;
        this.valueCount = valueCount;
    }

    /** Opens the cache in directory, taking the entries whose files are already there. */
    public static JournalConfig open(File directory, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Can't create " + directory);
        }
        JournalConfig cache = new JournalConfig(directory, maxSize, 1);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName();
                // A file named key plus ".0" becomes a readable entry. For example, "abc.0" gives
                // key "abc" with that file's length. Only value 0 is read, which matches
                // valueCount 1.
                if (name.endsWith(".0")) {
                    DiskLruEntry entry = new DiskLruEntry(cache, name.substring(0, name.length() - 2));
                    entry.lengths[0] = f.length();
                    entry.readable = true;
                    cache.entries.put(entry.key, entry);
                } else if (name.endsWith(".tmp")) {
                    f.delete();
                }
            }
        }
        return cache;
    }

    /** Ends editor's edit: a successful one makes its files the entry's, a failed one drops them. */
    public static void completeEdit(JournalConfig cache, Object editor, boolean success) throws IOException {
        synchronized (cache) {
            for (DiskLruEntry entry : cache.entries.values()) {
                // The entry is matched by editor identity; when no entry holds this editor,
                // nothing changes and no trim runs.
                if (entry.currentEditor != editor) {
                    continue;
                }
                for (int i = 0; i < cache.valueCount; i++) {
                    File dirty = entry.getDirtyFile(i);
                    // The old clean file is deleted first so the rename has no file in its way. A
                    // success with no dirty file keeps the old clean file and its length.
                    if (success && dirty.exists()) {
                        File clean = entry.getCleanFile(i);
                        clean.delete();
                        dirty.renameTo(clean);
                        entry.lengths[i] = clean.length();
                    } else {
                        dirty.delete();
                    }
                }
                entry.currentEditor = null;
                // A failed first edit drops the entry, which was never readable; a failed edit of
                // a readable entry keeps its earlier values.
                if (success) {
                    entry.readable = true;
                } else if (!entry.readable) {
                    cache.entries.remove(entry.key);
                }
                cache.trimToSize();
                return;
            }
        }
    }

    /** A snapshot of the readable entry for key (its open value streams and lengths); null when there is none. */
    public synchronized DiskSnapshot get(String key) throws IOException {
        checkNotClosed();
        // This lookup also marks the key most recently used, even when the entry turns out to be
        // unreadable.
        DiskLruEntry entry = entries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        java.io.InputStream[] streams = new java.io.InputStream[valueCount];
        // If any clean file is missing, the streams already opened are closed and null is
        // returned, just as for an absent key.
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new java.io.FileInputStream(entry.getCleanFile(i));
            }
        } catch (java.io.FileNotFoundException e) {
            for (java.io.InputStream stream : streams) {
                if (stream != null) {
                    stream.close();
                }
            }
            return null;
        }
        return new DiskSnapshot(streams, entry.lengths.clone());
    }

    /** Drops the entry for key and its files; false when there is none or it is being edited. */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        DiskLruEntry entry = entries.get(key);
        // An entry under edit is kept and false is returned, which trimToSize treats as not
        // evicted.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File clean = entry.getCleanFile(i);
            if (clean.exists() && !clean.delete()) {
                throw new IOException("failed to delete " + clean);
            }
        }
        entries.remove(key);
        return true;
    }

    private void trimToSize() throws IOException {
        long size = 0;
        for (DiskLruEntry entry : entries.values()) {
            for (long length : entry.lengths) {
                size += length;
            }
        }
        // entries iterates least recently used first.
        for (String key : new java.util.ArrayList<>(entries.keySet())) {
            // Stops once the total fits. For example, with maxSize 100, A at 60 (oldest) and B at
            // 50, the total of 110 drops to 50 after A is removed, and the loop stops. Keys are
            // walked from a copy because remove changes the map.
            if (size <= maxSize) {
                break;
            }
            DiskLruEntry entry = entries.get(key);
            long entrySize = 0;
            for (long length : entry.lengths) {
                entrySize += length;
            }
            if (remove(key)) {
                size -= entrySize;
            }
        }
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    @Override
    public synchronized void close() throws IOException {
        closed = true;
    }
}
