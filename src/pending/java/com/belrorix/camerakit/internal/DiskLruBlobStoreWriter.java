/*
 * Writer for one cache entry edit. The constructor holds the cache's lock, confirms the editor is
 * still the entry's current one and opens a stream to the entry's first dirty file. close then
 * either commits the edit or aborts it and removes the key, closes blobStore.second and logs.
 */
package com.belrorix.camerakit.internal;

import helper.EditorOutputStream;
import app.multi.helper.MultiRoleHelper;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskLruBlobStoreWriter implements Closeable {
    public final Pair2 blobStore;
    public final String cacheKey;
    public final MultiRoleHelper editor;
    public final OutputStream outputStream;

    public DiskLruBlobStoreWriter(Pair2 blobStore, MultiRoleHelper editor, String cacheKey) {
        this.blobStore = blobStore;
        this.editor = editor;
        this.cacheKey = cacheKey;
        JournalConfig diskLruCache = (JournalConfig) editor.extra;
        OutputStream outputStream2;
        // Locking the cache object keeps the editor check and the file open from interleaving with
        // other code synchronized on the same object.
        synchronized (diskLruCache) {
            Object currentEditor = ((DiskLruEntry) editor.primary).currentEditor;
            if (currentEditor != editor) {
                throw new IllegalStateException();
            }
            // For an entry that is not yet readable, slot 0 of the editor's boolean array is set,
            // matching dirty file index 0 opened next.
            if (!((DiskLruEntry) editor.primary).readable) {
                ((boolean[])editor.secondary)[0] = true;
            }
            File file = ((DiskLruEntry) editor.primary).getDirtyFile(0);
            try {
                outputStream2 = new EditorOutputStream(editor, new FileOutputStream(file), 1);
            } catch (FileNotFoundException e) {
                ((JournalConfig) editor.extra).directory.mkdirs();
                // A first FileNotFoundException recreates the cache directory and retries once. If
                // that also fails, NULL_OUTPUT_STREAM is used, so the constructor does not throw.
                try {
                    outputStream2 = new EditorOutputStream(editor, new FileOutputStream(file), 1);
                } catch (FileNotFoundException e2) {
                    outputStream2 = JournalConfig.NULL_OUTPUT_STREAM;
                }
            }
        }
        Preconditions.checkNotNullExpressionValue(outputStream2, "editor.newOutputStream(INDEX_SNAPSHOT_FIRST)");
        this.outputStream = outputStream2;
    }

    @Override  // java.io.Closeable
    public final void close() throws IOException {
        // blobStore.second is read before the try, so the finally block closes it even when
        // completeEdit or remove throws.
        Object diskLruCache = this.blobStore.second;
        try {
            MultiRoleHelper multiRoleHelper = this.editor;
            JournalConfig diskLruCache2 = (JournalConfig)multiRoleHelper.extra;
            // When flag is true, the edit completes with false and the entry's key is removed;
            // when it is false, the edit completes with true.
            if (multiRoleHelper.flag) {
                JournalConfig.completeEdit(diskLruCache2, multiRoleHelper, false);
                diskLruCache2.remove(((DiskLruEntry) multiRoleHelper.primary).key);
            } else {
                JournalConfig.completeEdit(diskLruCache2, multiRoleHelper, true);
            }
        } finally {
            ((Closeable)diskLruCache).close();
            Logger2[] logger2Arr = LogTags.loggers;
            toString();
            Logger2.log("DiskLruCacheBlobStore");
        }
    }

    @Override
    public final String toString() {
        return CodeStrings.appendString(new StringBuilder("BlobStore.Writer(cacheKey="), this.cacheKey, ')');
    }
}
