// Stands for the SDK's download priorities payload mapper: maps each lens to the payload that an assets provider fetches for it.
package com.belrorix.camerakit.internal;

public final class DownloadPriorities implements PayloadMapper {
    public static final DownloadPriorities DEFAULT = new DownloadPriorities("download-priorities");

    public final String label;

    private DownloadPriorities(String label) {
        this.label = label;
    }

    @Override
    public final LensPayload map(Lens lens) {
        return new SelectedLensPayload(lens, label);
    }

    @Override
    public final String toString() {
        return label;
    }
}
