// Stands for the SDK media player's extractors factory: a new set of extractors to try on a stream.
package com.belrorix.camerakit.internal;

public interface ExtractorSource {
    StreamExtractor[] createExtractors();
}
