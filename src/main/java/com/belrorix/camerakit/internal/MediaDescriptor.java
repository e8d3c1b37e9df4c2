package com.belrorix.camerakit.internal;

/** Base of the asset sources that name a piece of media by its location. */
public abstract class MediaDescriptor extends AssetSource {
}
