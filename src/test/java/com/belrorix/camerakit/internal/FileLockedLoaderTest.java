/*
 * Checks that a load failing on a damaged queue file does not leave the lock file held. The test
 * writes the queue file by hand so the first load throws IndexOutOfBoundsException. It then
 * deletes the file, loads again through the same loader, which must succeed, and expects an empty
 * queue.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLockedLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFailedLoadLetsTheNextLoadOfTheQueueTakeTheLock() throws Exception {
        File queueFile = folder.newFile("events-queue.bin");
        try (RandomAccessFile damaged = new RandomAccessFile(queueFile, "rw")) {
            // A valid header whose first element lies far past the end of the file.
            damaged.setLength(4096L);
            damaged.writeInt(0x80000001);
            damaged.writeLong(4096L);
            damaged.writeInt(1);
            damaged.writeLong(100000L);
            damaged.writeLong(0L);
        }
        EventHandler handler = new EventHandler("events", null, null, 1, 1L);
        LensActionFunction queueFunction = new LensActionFunction(10, queueFile, new EventConverter(handler));
        // The loader's lock file sits next to the queue file and is separate from it, so deleting
        // the queue file leaves the lock path in place.
        FileLockedLoader loader = new FileLockedLoader("events", new File(folder.getRoot(), "events-queue.bin.lock"), new LensActionFunction(queueFunction, queueFile, handler));
        try {
            loader.load(new EventRequest("events"));
            fail("the damaged queue loaded");
        } catch (IndexOutOfBoundsException expected) {
        }
        // With the damaged file gone, the next load starts a new, empty queue, which the final
        // assertion checks through its element count.
        queueFile.delete();

        LoadedQueue loaded = loader.load(new EventRequest("events"));

        assertEquals(0, ((StoredEventQueue) loaded.iterable).queueFile.elementCount);
        ((Closeable) loaded.closer).close();
    }
}
