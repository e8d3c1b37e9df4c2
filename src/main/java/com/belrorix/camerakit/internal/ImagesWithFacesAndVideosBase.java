package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * A lens's preset media (images with faces and videos). Its subclasses answer under one of the two
 * accessor forms, lensId() or getLensId(); each form hands on to the other.
 */
public abstract class ImagesWithFacesAndVideosBase extends MediaEvent {

    public NonEmptyString lensId() {
        return getLensId();
    }

    public NonEmptyString getLensId() {
        return lensId();
    }

    public List presetImages() {
        return getPresetImages();
    }

    public List getPresetImages() {
        return presetImages();
    }

    /** The key of this lens's payload: its id. */
    public final NonEmptyString getKey() {
        return lensId();
    }
}
