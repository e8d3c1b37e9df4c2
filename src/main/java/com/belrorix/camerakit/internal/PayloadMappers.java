// Stands for the SDK's two payload mappers of the resource resolver chain (FIRST, then SECOND): each maps a lens to its payload.
package com.belrorix.camerakit.internal;

public final class PayloadMappers implements PayloadMapper {
    public static final PayloadMappers FIRST = new PayloadMappers("first");
    public static final PayloadMappers SECOND = new PayloadMappers("second");

    public final String label;

    private PayloadMappers(String label) {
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
