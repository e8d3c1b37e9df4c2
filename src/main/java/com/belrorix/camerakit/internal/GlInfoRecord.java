// Stands for the camera SDK's diagnostics record of the device's OpenGL strings (DiagnosticsCollector type 0 posts it).
package com.belrorix.camerakit.internal;

/**
 * Holds the device's GL strings together with the time they were taken. Every field is final and
 * is set only by the constructor.
 */
public final class GlInfoRecord extends TimestampedRecord {
    public final String version;
    public final String renderer;
    public final String vendor;
    public final String shadingLanguageVersion;
    public final String previousShadingLanguageVersion;
    public final String extensions;
    /**
     * getTimeMillis returns this value unchanged as the record's TimestampedRecord time.
     */
    public final long timestamp;

    public GlInfoRecord(String version, String renderer, String vendor, String shadingLanguageVersion,
            String previousShadingLanguageVersion, String extensions, long timestamp) {
        this.version = version;
        this.renderer = renderer;
        this.vendor = vendor;
        this.shadingLanguageVersion = shadingLanguageVersion;
        this.previousShadingLanguageVersion = previousShadingLanguageVersion;
        this.extensions = extensions;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    /**
     * The text leaves out previousShadingLanguageVersion and extensions; only version, renderer,
     * vendor, shadingLanguageVersion and timestamp appear.
     */
    @Override
    public final String toString() {
        return "GlInfoRecord(version=" + version + ", renderer=" + renderer + ", vendor=" + vendor
                + ", shadingLanguageVersion=" + shadingLanguageVersion + ", timestamp=" + timestamp + ")";
    }
}
