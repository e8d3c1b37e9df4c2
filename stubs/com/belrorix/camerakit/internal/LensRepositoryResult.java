// Stands for the camera SDK's lens repository results; Message is the result that carries a message rather than lenses.
package com.belrorix.camerakit.internal;

public final class LensRepositoryResult {

    private LensRepositoryResult() {
    }

    /** A repository result carrying a message. */
    public static final class Message {
    }
}
