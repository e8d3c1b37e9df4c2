package com.belrorix.camerakit.internal;

/** Base of the asset sources that are one of a fixed set of values. */
public abstract class EnumLikeValue extends AssetSource {
}
