// Stand-in for the lens engine's RemoteAssetType (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public enum RemoteAssetType {
    STATIC, DEVICE_DEPENDENT, USER_GENERATED, URL, USER_GENERATED_V2, REMOTE_MEDIA_BY_URL, BITMOJI_DYNAMIC_ASSET
}
