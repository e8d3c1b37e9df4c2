// The camera SDK's wire runtime's unknown-field handling per message runtime: only the lite runtime is embedded, so the full-runtime entries are absent (null).
package com.belrorix.camerakit.internal;

public final class UnknownFieldSchemas {
    /** The full runtime's message base class; absent here, so no class check applies to it. */
    public static final Class messageV3Class = null;
    public static final UnknownFieldUtil liteSchema = new UnknownFieldUtil();
    public static final UnknownFieldUtil fullSchema = null;
    public static final UnknownFieldUtil fullProto3Schema = null;

    private UnknownFieldSchemas() {
    }
}
