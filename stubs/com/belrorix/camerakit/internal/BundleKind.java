// The SDK's kinds of lens bundle content, each with its own source: icons, lens content, assets.
package com.belrorix.camerakit.internal;

public enum BundleKind {
    ICON,
    CONTENT,
    ASSET
}
