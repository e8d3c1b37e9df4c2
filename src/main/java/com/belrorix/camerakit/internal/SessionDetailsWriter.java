/*
 * Counts sessions per day, writes the running tally to session_details.json in the holder's
 * directory and then reports it. run locks a sibling .lock file, reads any stored record, works
 * out the new count and month flag, writes them back as JSON and emits a Session to
 * holder.detailsEmitter. The lock is released and the lock file closed in a finally block. A read
 * failure counts as no record, and a failed serialization skips the write but still emits. A
 * failed write logs and returns without emitting.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class SessionDetailsWriter implements Runnable {
    public final DailyActivityTracker holder;
    public final int day;
    public final int month;
    public final int year;
    public final long timestampMillis;

    public SessionDetailsWriter(DailyActivityTracker holder, int day, int month, int year, long timestampMillis) {
        this.holder = holder;
        this.day = day;
        this.month = month;
        this.year = year;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final void run() {
        try {
            DailyActivityTracker holder = this.holder;

            int day = this.day;
            int month = this.month;
            int year = this.year;
            long timestampMillis = this.timestampMillis;
            kotlin.Unit config = kotlin.Unit.INSTANCE;

            JsonDecoder decoder = holder.jsonDecoder;


            File rootDir = (File) holder.directoryProvider.getValue();
            File persisted = new File(rootDir, "session_details.json");
            File lockFile = new File(rootDir, "session_details.json.lock");

            RandomAccessFile raf;
            FileLock lock;

            // The lock file's parent is the root directory, so this creates the directory before
            // the lock file is opened; the result of mkdirs is ignored.
            File dir = lockFile.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }

            raf = new RandomAccessFile(lockFile, "rw");
            FileChannel channel = raf.getChannel();
            NullChecks.checkExpressionNotNull(channel, "lockRaf.channel");
            // The finally below releases this lock on every exit path, including the early return
            // after a failed write.
            lock = AbstractCollectionBase2.lockChannel(channel);

            // The lock is held while the persisted details are read and rewritten.
            try {
                PersistentSessionDetails existing = null;
                String json;

                if (persisted.exists()) {
                    try {
                        FileInputStream is = new FileInputStream(persisted);
                        try {
                            // Any exception from decoding closes the stream with that exception as
                            // primary and rethrows it. Only IOException is caught below, so other
                            // decode errors leave run through the outer catch.
                            existing = (PersistentSessionDetails) decoder.fromJson(is, PersistentSessionDetails.class);
                        } catch (Throwable t) {
                            kotlin.io.CloseableKt.closeFinally(is, t);
                            throw t;
                        }
                        is.close();
                    } catch (IOException e) {
                        Logger2[] loggers = LogTags.loggers;
                        persisted.toString();
                        Logger2.logError("SessionTrackers");
                        existing = null;
                    }
                }


                PersistentSessionDetails updated;
                // On the same day, month and year, the count grows by one and the flag is false.
                // Otherwise the count restarts at 1, and the flag is true when there is no record
                // or the month or year differs. Example: a stored count of 4 for day 12 becomes 5
                // on another call for day 12 of that month and year. A call for day 13 of the same
                // month gives 1 with the flag false, and any day of another month gives 1 with the
                // flag true.
                if (existing != null && existing.getDay() == day && existing.getMonth() == month && existing.getYear() == year)
                {
                    updated = new PersistentSessionDetails(existing.getCount()+1L,false,day, month, year);
                }
                else
                {
                     updated = new PersistentSessionDetails(1L,existing==null||month!= existing.getMonth()||year!= existing.getYear(),day, month, year);
                }

                try{
                    json = decoder.gson.toJson(updated);
                }catch (ImageLoadException | NumberFormatException | StackOverflowError ee){
                    json=null;
                }

                if (json!=null){
                    try{
                        FileOutputStream os = new FileOutputStream(persisted);
                        try{
                            os.write(json.getBytes(Encoding.DEFAULT_CHARSET));
                        }catch (Throwable t){
                            kotlin.io.CloseableKt.closeFinally(os, t);
                            throw t;
                        }
                        os.close();
                    }catch(IOException e2){
                        Logger2[] loggers = LogTags.loggers;
                        persisted.toString();
                        Logger2.logError("SessionTrackers");
                        // Returning here skips the emit, so listeners only see tallies that
                        // reached the file.
                        return;
                    }
                }

                long countVal = updated.getCount();
                boolean firstFlag = updated.isFirstWithinMonth();
                int d = updated.getDay();
                int m = updated.getMonth();
                int y = updated.getYear();

                // Day, month, year, count and flag come from the updated record; the timestamp
                // comes from this task.
                Session emitted = new Session(d,m,y,countVal,timestampMillis,firstFlag);
                holder.detailsEmitter.invoke(config, emitted);

            } finally {
                lock.release();
                raf.close();
            }
        } catch (Throwable t) {
            // Every failure, checked ones included, leaves run unchanged through sneakyThrow,
            // since Runnable.run cannot declare checked exceptions.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so it never fails and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
