/*
 * Stateless AssetSource. Every instance equals every other, hashes to 1 and prints as the fixed
 * text "BitmojiDynamicAsset".
 */
package com.belrorix.camerakit.internal;

public final class BitmojiDynamicAssetMarker extends AssetSource {

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof BitmojiDynamicAssetMarker;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "BitmojiDynamicAsset";
    }
}
