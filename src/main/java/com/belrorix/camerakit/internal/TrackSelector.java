package com.belrorix.camerakit.internal;

/**
 * A named resource format (directory, zip, media blob, ...).
 */
public abstract class TrackSelector extends EnumLikeType {

    protected TrackSelector(String name) {
        super(name);
    }
}
