// Stands for the SDK's lens layout input: one region a lens asks to be placed in the preview (LayoutMapper maps it to a LayoutEntry).
package com.belrorix.camerakit.internal;

public interface LayoutInput {
}
