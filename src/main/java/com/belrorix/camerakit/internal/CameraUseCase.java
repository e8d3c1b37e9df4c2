// Stands for the SDK's camera use case (the kind of capture a session serves) that the carousel and the lenses components are built for; it declares no members.
package com.belrorix.camerakit.internal;

public interface CameraUseCase {
}
