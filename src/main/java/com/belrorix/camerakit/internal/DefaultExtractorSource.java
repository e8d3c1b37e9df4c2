// Stands for the SDK media player's default extractors factory. The container extractors belong to the
// media engine, which is not part of this build: it offers none.
package com.belrorix.camerakit.internal;

public final class DefaultExtractorSource implements ExtractorSource {
    public final int kind;

    public DefaultExtractorSource(int kind) {
        this.kind = kind;
    }

    @Override
    public StreamExtractor[] createExtractors() {
        return new StreamExtractor[0];
    }
}
