/*
 * Loads a media stream from a Uri in a restartable loop. Each pass opens the data source at the
 * saved seek position, sets up the extractor through extractorHolder, then reads until the
 * extractor asks for a restart, stops, or the load is cancelled. Before every extractor read the
 * task waits on a gate. Each time progress passes the host's buffer threshold, the gate is closed
 * and the host's runnable is posted. seekPosition carries the resume position between passes, and
 * the volatile loadCanceled lets another thread end both loops.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class ExtractorLoadTask {
    public final Uri uri;
    public final HeaderHolder dataSource;
    public final Triple extractorHolder;
    public final Gates.CameraFlashGate conditionVariable;
    public final TransportImpl eventListener;
    public final TransportImpl mediaPeriod;
    public final PositionHolder seekPosition;
    public volatile boolean loadCanceled;
    public boolean loadFinished;
    public DataSourceBase trackOutput;
    public long contentLength;
    public boolean firstLoad;
    public DataSpec dataSpec;
    public long startPosition;

    /**
     * @param uri The {@link Uri} of the media stream.
     * @param dataSource The source from which to read.
     * @param extractorHolder The holder of the current extractor instance.
     * @param conditionVariable The condition variable blocked on before each read.
     */
    public ExtractorLoadTask(
            TransportImpl mediaPeriod,
            Uri uri,
            DataSourceFactory dataSource,
            Triple extractorHolder,
            TransportImpl eventListener,
            Gates.CameraFlashGate conditionVariable
    ) {
        this.mediaPeriod = mediaPeriod;
        this.uri = uri;
        // The factory is wrapped in HeaderHolder, which is the object later opened, read through
        // and closed.
        this.dataSource = new HeaderHolder(dataSource);
        this.extractorHolder = extractorHolder;
        this.eventListener = eventListener;
        this.conditionVariable = conditionVariable;
        seekPosition = new PositionHolder();
        firstLoad = true;
        // -1 marks an unknown length; load keeps that value when the source cannot report one.
        contentLength = -1;
        // The returned id is not stored; only the shared counter advances.
        IdCounter.counter.getAndIncrement();
        // Builds an initial spec at offset 0; load rebuilds it from seekPosition on every pass.
        dataSpec = buildDataSpec(0);
    }

    public final DataSpec buildDataSpec(long p) {
        // A null uri fails here, which also makes the constructor throw.
        if (uri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        return new DataSpec(uri, TransportImpl.EMPTY_HEADERS, p);
    }

    public final void load() throws IOException {
        // 0 keeps reading; 1 restarts the load from seekPosition.
        int result = 0;
        // Outer loop: each pass reopens the source, and it repeats only while result is reset to 0
        // after a restart request.
        while (result == 0 && !loadCanceled) {
            try {
                long position = seekPosition.position;
                dataSpec = buildDataSpec(position);
                long length = dataSource.open(dataSpec);
                // Turns the remaining length into an absolute end. Example: opening at 1000 with
                // 500 bytes left gives contentLength 1500, while -1 stays -1.
                if (length != -1L) {
                    length += position;
                }
                contentLength = length;
                // The seek map is replaced on every pass before it is checked below.
                mediaPeriod.seekMap = SeekMap.createMap(EmptyMap.EMPTY);
                DataReader extractorInput = dataSource;
                SeekMap seekMap = mediaPeriod.seekMap;
                if (seekMap != null && seekMap.length != -1) {
                    int interval = seekMap.length;
                    ChunkedReader reader = new ChunkedReader();
                    extractorInput = reader;
                    // The chunk interval must be positive; zero or a negative value throws before
                    // the reader is used.
                    if (interval <= 0) {
                        throw new IllegalArgumentException();
                    }
                    reader.upstream = dataSource;
                    reader.interval = interval;
                    reader.listener = this;
                    reader.scratch = new byte[1];
                    // The countdown starts at the full interval, and reader.listener points back
                    // at this task.
                    reader.bytesUntilChunk = interval;
                    // A metadata track output is prepared only when chunked reading is set up.
                    trackOutput = mediaPeriod.prepareTrackOutput(new TrackId(0, true));
                    trackOutput.format(TransportImpl.METADATA_FORMAT);
                }

                extractorHolder.initExtractor(extractorInput, uri, EmptyMap.EMPTY, position, contentLength, eventListener);
                if (mediaPeriod.seekMap != null) {
                    ContainerExtractor extractor = (ContainerExtractor) extractorHolder.extractor;
                    if (extractor instanceof IdBasedKeyFinder) {
                        ((IdBasedKeyFinder) extractor).readAhead = true;
                    }
                }

                // The extractor is seeked only on the first pass; later passes resume through the
                // opened position instead.
                if (firstLoad) {
                    ContainerExtractor extractor = (ContainerExtractor) extractorHolder.extractor;
                    extractor.seek(position, startPosition);
                    firstLoad = false;
                }

                while (result == 0 && !loadCanceled) {
                    try {
                        // Blocks until the gate is open. An interrupt is rethrown as
                        // InterruptedIOException so that callers deal only with IOException.
                        conditionVariable.awaitOpen();
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }
                    ContainerExtractor extractor = (ContainerExtractor) extractorHolder.extractor;
                    StreamInput input = (StreamInput) extractorHolder.input;
                    // The extractor may write a new offset into seekPosition and returns the code
                    // that controls both loops.
                    result = extractor.read(input, seekPosition);
                    long read = extractorHolder.getContentLength();
                    // Example: with a threshold of 1000 and position 0, a progress value of 1200
                    // closes the gate and moves position to 1200, so the next threshold check is
                    // against 2200. Closing under the gate's lock makes the next awaitOpen block
                    // until the gate is opened again.
                    if (read > mediaPeriod.bufferThreshold + position) {
                        synchronized (conditionVariable) {
                            conditionVariable.open = false;
                        }

                        TransportImpl host = mediaPeriod;
                        host.handler.post(host.runnable);
                        position = read;
                    }
                }
            } finally {
                // A restart request (1) is reset to 0 so the outer loop reopens at the
                // seekPosition the extractor set. In any other case the current progress is saved
                // as the resume point when it is known.
                if (result == 1) {
                    result = 0;
                } else if (extractorHolder.getContentLength() != -1L) {
                    seekPosition.position = extractorHolder.getContentLength();
                }
                // The source is closed on every exit, including when an exception is propagating;
                // a failure while closing is swallowed so it cannot replace that exception.
                if (dataSource != null) {
                    try {
                        dataSource.close();
                    } catch (IOException e) {
                        // ignored while closing
                    }
                }
            }
        }
    }
}
