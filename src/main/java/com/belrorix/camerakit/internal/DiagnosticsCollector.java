/*
 * Gathers one diagnostics snapshot per run and hands it to the sink. With collectorType 0 it opens
 * a temporary GL context, queries driver strings and sends one GlInfoRecord; with any other type
 * it reads total and available bytes of the data directory and the external storage directory and
 * sends two StorageInfoRecords. Each run takes one wall-clock time for its records, and nothing is
 * kept between runs.
 */
package com.belrorix.camerakit.internal;

import android.os.Environment;
import android.os.StatFs;

import java.util.concurrent.TimeUnit;

public final class DiagnosticsCollector implements Runnable {

    public final int collectorType;

    public final ValueConsumer operationalMetricSink;

    public DiagnosticsCollector(ValueConsumer eventSink, int collectorType) {
        this.collectorType = collectorType;
        // Both branches store the sink the same way; only the default branch also reads
        // GlGetStringFunction.INSTANCE first.
        switch (collectorType) {
            case 1:
                this.operationalMetricSink = eventSink;
                return;
            default:
                {
                    GlGetStringFunction gl = GlGetStringFunction.INSTANCE;
                    this.operationalMetricSink = eventSink;
                    return;
                }
        }
    }

    @Override
    public final void run() {
        switch (collectorType) {
            case 0:
                {
                    Integer shadingLanguageVersion = 35724;
                    GlContext imageLoader = null;
                    try {
                        BoundedPool scope = new BoundedPool(4);
                        // The context is assigned to a variable declared outside the try so the
                        // close step below can still reach it.
                        imageLoader = new GlContext(scope);
                        GlGetStringFunction stringFunction = GlGetStringFunction.INSTANCE;
                        ValueConsumer sink = operationalMetricSink;
                        // The context is made current before any query, since OpenGL string
                        // queries answer for the context current on the calling thread.
                        imageLoader.makeCurrent();

                        try {
                            String glVersion = (String) stringFunction.query(7938);
                            String glRenderer = (String) stringFunction.query(7937);
                            String glVendor = (String) stringFunction.query(7936);
                            String glslVersion = (String) stringFunction.query(shadingLanguageVersion);
                            String glExtensions = (String) stringFunction.query(7939);
                            // newGlslVersion and glslVersion come from the same query code, and
                            // the constructor call below takes newGlslVersion first.
                            String newGlslVersion = (String) stringFunction.query(shadingLanguageVersion);

                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            Preconditions.checkNotNullParameter(timeUnit, "timeUnit");
                            // Converting milliseconds to milliseconds leaves
                            // System.currentTimeMillis() unchanged, so the timestamp is plain
                            // epoch milliseconds.
                            long timeMillis = timeUnit.convert(System.currentTimeMillis(), timeUnit);

                            sink.accept(new GlInfoRecord(glVersion, glRenderer, glVendor, newGlslVersion, glslVersion, glExtensions, timeMillis));
                        } finally {
                            // Releasing the handle in finally frees it even when a query or the
                            // sink throws.
                            BoundedPool.release(imageLoader.handle);
                        }
                    } catch (IoFailureException e) {
                        Logger2[] reporters = LogTags.loggers;
                        Logger2.logError("DiagnosticsRecordCollectors");
                    } catch (Throwable e) {
                        throw e;
                    }
                    // Close runs whenever the context was created. A failure there is logged, not
                    // rethrown.
                    try {
                        // Lets the checked exception be caught below.
                        if (false) {
                            throw (IoFailureException) null;
                        }
                        if (imageLoader != null) {
                            imageLoader.close();
                        }
                    } catch (IoFailureException e) {
                        Logger2[] reporters = LogTags.loggers;
                        Logger2.logError("DiagnosticsRecordCollectors");
                    }
                    return;
                }
            default:
                {
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    Preconditions.checkNotNullParameter(timeUnit, "timeUnit");
                    // One timestamp is shared by both storage records so they describe a single
                    // sample.
                    long timeMillis = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);

                    // The "internal" figures come from Environment.getDataDirectory(), and the
                    // "external" figures come from the external storage directory.
                    String internalStorageDirPath = Environment.getDataDirectory().getAbsolutePath();
                    StatFs internalStorageManager = new StatFs(internalStorageDirPath);
                    ValueConsumer sink = operationalMetricSink;
                    long internalStorageTotalBytes = internalStorageManager.getTotalBytes();
                    // StatFs.getAvailableBytes counts only bytes usable by applications, which can
                    // be less than the free total when blocks are reserved.
                    long internalStorageFreeBytes = internalStorageManager.getAvailableBytes();

                    // The internal record is sent before the external directory is read, so a
                    // failure there still leaves the internal record delivered.
                    sink.accept(new StorageInfoRecord("internal", internalStorageTotalBytes, internalStorageFreeBytes, timeMillis));

                    String externalStorageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    StatFs externalStorageManager = new StatFs(externalStorageDirPath);
                    long externalStorageTotalBytes = externalStorageManager.getTotalBytes();
                    long externalStorageFreeBytes = externalStorageManager.getAvailableBytes();

                    sink.accept(new StorageInfoRecord("external", externalStorageTotalBytes, externalStorageFreeBytes, timeMillis));
                    return;
                }
        }

    }
}
