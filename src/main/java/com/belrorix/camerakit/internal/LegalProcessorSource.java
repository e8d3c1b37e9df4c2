/*
 * Attaches a location-aware processor to each incoming lens processor. The constructor keeps the
 * context resources, two output sinks, a scheduler and an insertion-ordered pending map. attach
 * passes this source into a new LocationAwareProcessor, so that processor can reach all of these.
 * attach returns a ResourceCloser built from the processor and the Closeable its own attach call
 * produced.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.Closeable;
import java.util.LinkedHashMap;

import processing.ProcessorResource;
import processing.ResourceHolder;
import processing.ResourceSource;

public final class LegalProcessorSource implements ResourceSource {
    public final ContextResources contextResources;
    public final OutputSink cacheStore;
    public final OutputSink dataStore;
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    public final LinkedHashMap pending;
    public final Observable4 scheduler;

    public LegalProcessorSource(
            Context context,
            OutputSink cacheStore,
            OutputSink dataStore,
            Observable4 observable4) {
        ContextResources resources = new ContextResources(context);
        this.cacheStore = cacheStore;
        this.dataStore = dataStore;
        this.scheduler = observable4;
        this.contextResources = resources;
        this.pending = new LinkedHashMap();
    }

    @Override // processing.ResourceSource
    public final Closeable attach(ResourceHolder processor) {
        // Casting null succeeds in Java, so the null check on the next line still catches a null
        // processor.
        ProcessorResource lensProcessor = (ProcessorResource) processor;
        Preconditions.checkNotNullParameter(lensProcessor, "processor");
        Logger2[] loggers = LogTags.loggers;
        lensProcessor.toString();
        Logger2.logWarn("DefaultLegalProcessorSource");
        Closeable closeable =
                lensProcessor.attach(new LocationAwareProcessor(this, 6));
        // The returned Closeable carries both the processor and the attachment handle, so closing
        // it can reach both.
        return new ResourceCloser(2, lensProcessor, closeable);
    }
}
