// Stands for the SDK's lens extras: what a lens carries besides its content (a typed extra, or none).
package com.belrorix.camerakit.internal;

public interface ExtraProvider {
}
