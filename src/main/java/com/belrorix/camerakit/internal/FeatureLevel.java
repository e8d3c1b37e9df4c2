package com.belrorix.camerakit.internal;

/** The level of a feature in a message; UNRECOGNIZED stands for a code this version does not know. */
public enum FeatureLevel {
    NONE,
    EXPERIMENTAL,
    UNRECOGNIZED
}
