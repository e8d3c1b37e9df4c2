// The camera SDK's lens layout mapper: places one layout input in the preview of the given size, giving its layout entry.
package com.belrorix.camerakit.internal;

public interface LayoutMapper {
    LayoutEntry map(LayoutInput input, Size previewSize);
}
