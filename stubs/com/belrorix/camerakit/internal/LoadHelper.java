// Stands for the SDK media player's loader of one media period: the extractors factory it reads with, the thread it loads on, and the load under way.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoadHelper {
    public final ExtractorSource extractorSource;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public LoadTask currentTask;

    public LoadHelper(ExtractorSource extractorSource) {
        this.extractorSource = extractorSource;
    }
}
