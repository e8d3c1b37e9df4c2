// Stands for the SDK's lens payload mapper: turns a lens into the payload that is sent for it.
package com.belrorix.camerakit.internal;

public interface PayloadMapper {
    LensPayload map(Lens lens);
}
