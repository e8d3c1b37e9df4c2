// Stands for the camera SDK's converter between its face-detection types and Play services vision's:
// a frame handed to the vision detector, and a detected face handed back as the SDK's DetectedFace.
package com.belrorix.camerakit.internal;

import android.graphics.PointF;

import com.google.android.gms.vision.face.Face;

public final class FaceConverter {
    private FaceConverter() {
    }

    public static com.google.android.gms.vision.Frame toAndroidFrame(Frame frame) {
        // The vision stand-in's frame carries no image data of its own.
        return new com.google.android.gms.vision.Frame();
    }

    public static DetectedFace toDetectedFace(Face face) {
        // The vision stand-in's face has a size only: it is placed at the origin, and its
        // landmarks are the origin too.
        return new DetectedFace(0.0F, 0.0F, face.getWidth(), face.getHeight(),
                new PointF(), new PointF(), new PointF(), new PointF(), new PointF());
    }
}
