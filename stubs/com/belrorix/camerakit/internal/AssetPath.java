// The SDK's path of an asset inside its downloaded archive.
package com.belrorix.camerakit.internal;

public final class AssetPath {
    public final String path;

    public AssetPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AssetPath && this.path.equals(((AssetPath) obj).path));
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return "AssetPath(path=" + this.path + ")";
    }
}
