/*
 * Stand-in for a minified merged class under the name the code calls. F is CameraX's check of a
 * resolved feature group's session against the camera device (camera-core is not served on Maven
 * Central); the stand-in device (a still frame) takes every session, so the check never throws.
 * Other callers may add the members they use.
 */
package com.bumptech.glide;

import camerafilter.CameraInfo;
import config.CameraSettings;
import featuregroup.FeatureGroup;

public final class d_2 {
    private d_2() {
    }

    public static void F(CameraInfo camera, FeatureGroup group, CameraSettings settings) {
    }
}
