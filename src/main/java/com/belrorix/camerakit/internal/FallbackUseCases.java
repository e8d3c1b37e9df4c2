// Stands for the SDK's fallback camera use cases: FallbackUseCase is the codec kind that ranks lowest when codecs are ordered.
package com.belrorix.camerakit.internal;

public final class FallbackUseCases {
    private FallbackUseCases() {
    }

    /** The fallback use case's codec kind; only its class is compared. */
    public static final class FallbackUseCase {
        private FallbackUseCase() {
        }
    }
}
