package com.belrorix.camerakit.internal;

/** A parsed URL of an asset the user supplied. */
public class UserAssetUrl extends BaseModel {
}
