// Stands for the camera SDK's wire runtime's extension support per message runtime: only the lite runtime is embedded, so the full-runtime entry is absent (null), as in UnknownFieldSchemas.
package com.belrorix.camerakit.internal;

public final class ExtensionSupport {
    public static final Checker lite = new Checker() {
    };
    public static final Checker full = null;

    private ExtensionSupport() {
    }
}
