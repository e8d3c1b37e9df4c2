// Stands for the camera SDK's asset variant kind: the keys of a download spec's variant map.
package com.belrorix.camerakit.internal;

public enum VariantKind {
    SINGLE,
    PRIMARY,
    SECONDARY,
    TERTIARY
}
