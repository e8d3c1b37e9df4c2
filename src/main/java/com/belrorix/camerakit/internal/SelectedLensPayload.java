// Stands for the SDK's lens payload as the named payload mappers make it: the lens, under the mapper's label.
package com.belrorix.camerakit.internal;

public final class SelectedLensPayload implements LensPayload {
    public final Lens lens;
    public final String label;

    public SelectedLensPayload(Lens lens, String label) {
        this.lens = lens;
        this.label = label;
    }
}
