// The SDK's fusing marker: a source that can hand out its observable form directly.
package com.belrorix.camerakit.internal;

public interface EmSource {
    Observable3 getEm();
}
