// Stands for the camera SDK's fixed remote assets of a lens: its icon and its preview.
package com.belrorix.camerakit.internal;

public enum StaticAssets implements RemoteAsset {
    ICON,
    PREVIEW
}
