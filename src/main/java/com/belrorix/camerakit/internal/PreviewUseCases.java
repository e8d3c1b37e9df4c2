// Stands for the SDK's preview camera use cases: PreviewUseCase is a codec kind that ranks lowest when codecs are ordered.
package com.belrorix.camerakit.internal;

public final class PreviewUseCases {
    private PreviewUseCases() {
    }

    /** The preview use case's codec kind; only its class is compared. */
    public static final class PreviewUseCase {
        private PreviewUseCase() {
        }
    }
}
