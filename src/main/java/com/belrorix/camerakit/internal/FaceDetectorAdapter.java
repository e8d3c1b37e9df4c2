/*
 * Adapts a Google Play Services vision FaceDetector to the FaceDetection interface. Whether the
 * detector is operational is read once at construction. detectFaces converts the frame, runs the
 * detector, and maps each result with a non-negative width and height into a DetectedFace. close
 * releases the detector and clears the guard's allocation site, and finalize asks the guard to
 * warn if it is still open.
 */
package com.belrorix.camerakit.internal;

import android.util.SparseArray;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FaceDetectorAdapter implements FaceDetection {

    public final FaceDetector detector;
    public final CloseGuard guard;
    public final boolean operational;

    public FaceDetectorAdapter(FaceDetector detector, boolean openGuardWarnEnabled) {
        this.detector = detector;
        this.guard = new CloseGuard("FaceDetector", "close()", openGuardWarnEnabled);
        // Cached at construction, so isOperational never sees later changes in the detector's
        // readiness.
        this.operational = detector.isOperational();
    }

    @Override
    public final void close() {
        detector.release();
        // Clears the allocation site that finalize's warnIfOpen check relies on.
        guard.allocationSite = null;
    }

    @Override
    public final void finalize() {
        guard.warnIfOpen();
    }

    @Override
    public final boolean isOperational() {
        return operational;
    }

    @Override
    public final List<DetectedFace> detectFaces(Frame frame) {
        SparseArray<Face> faceSparseArray = detector.detect(FaceConverter.toAndroidFrame(frame));
        // Covers the positions of the detector's results; an empty SparseArray leads straight to
        // returning an empty list.
        IntSpan indices = ByteArrayUtils.createIntRange(0, faceSparseArray.size());

        List<DetectedFace> faces = new ArrayList<DetectedFace>();
        Iterator iterator = indices.iterator();
        while (true) {
            IndexRangeIterator indexIterator = (IndexRangeIterator) iterator;
            if (!indexIterator.hasNext) {
                return faces;
            }
            // valueAt reads by position rather than by the SparseArray key, so faces come out in
            // storage order.
            Face androidFace = faceSparseArray.valueAt(indexIterator.nextIndex());
            DetectedFace detectedFace = null;

            // Faces with a negative size are skipped
            if (!(androidFace.getWidth() >= 0.0F) || !(androidFace.getHeight() >= 0.0F)) {
                // The negated comparisons also reject NaN sizes, because NaN >= 0 is false.
                androidFace = null;
            }

            Face mappedFace = androidFace;
            if (mappedFace != null) {
                detectedFace = FaceConverter.toDetectedFace(mappedFace);
            }
            // A face is added only if it passed the size check and FaceConverter produced a
            // non-null result.
            if (detectedFace != null) {
                faces.add(detectedFace);
            }
        }
    }
}
