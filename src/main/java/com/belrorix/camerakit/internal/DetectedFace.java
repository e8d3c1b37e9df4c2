/*
 * Holds one detected face as a bounding box (x, y, width, height) plus five landmark points, with
 * value equality over all nine fields. The constructor checks only width and height; x, y and the
 * points are taken as given, and the points may be null. equals compares the floats with
 * Float.compare, so 0.0f and -0.0f differ and NaN equals NaN. The points are compared through
 * Intrinsics.v.
 */
package com.belrorix.camerakit.internal;

import android.graphics.PointF;

public final class DetectedFace {

    public final PointF leftEye;
    public final PointF leftMouthCorner;
    public final PointF nose;
    public final PointF rightEye;
    public final PointF rightMouthCorner;
    public final float width;
    public final float height;
    public final float x;
    public final float y;

    public DetectedFace(float x, float y, float width, float height, PointF leftEye, PointF rightEye, PointF nose, PointF leftMouthCorner, PointF rightMouthCorner) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.leftEye = leftEye;
        this.rightEye = rightEye;
        this.nose = nose;
        this.leftMouthCorner = leftMouthCorner;
        this.rightMouthCorner = rightMouthCorner;
        // Written as a negated >= so that NaN also fails, because any comparison with NaN is
        // false. A width of 0 passes; a width of -1 or NaN throws.
        if(!(width >= 0.0f) || !(height >= 0.0f)) {
            throw new IllegalArgumentException(("Bad face bounding box. Origin: [" + x + " " + y + "], size: [" + width + " " + height + "]").toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DetectedFace)) {
            return false;
        }
        if(Float.compare(this.x, ((DetectedFace)other).x) != 0) {
            return false;
        }
        if(Float.compare(this.y, ((DetectedFace)other).y) != 0) {
            return false;
        }
        if(Float.compare(this.width, ((DetectedFace)other).width) != 0) {
            return false;
        }
        if(Float.compare(this.height, ((DetectedFace)other).height) != 0) {
            return false;
        }
        if(!Intrinsics.v(this.leftEye, ((DetectedFace)other).leftEye)) {
            return false;
        }
        if(!Intrinsics.v(this.rightEye, ((DetectedFace)other).rightEye)) {
            return false;
        }
        if(!Intrinsics.v(this.nose, ((DetectedFace)other).nose)) {
            return false;
        }
        if(!Intrinsics.v(this.leftMouthCorner, ((DetectedFace)other).leftMouthCorner)) {
            return false;
        }
        return Intrinsics.v(this.rightMouthCorner, ((DetectedFace)other).rightMouthCorner);
    }

    @Override
    public final int hashCode() {
        // Starts from x's bits times 31 and folds in y, width and height through
        // ErrorReporter2.combineHash. Each point then adds its hash (0 when null), and the sum is
        // multiplied by 31; the last point is added without the multiply.
        int result = ErrorReporter2.combineHash(ErrorReporter2.combineHash(ErrorReporter2.combineHash(Float.floatToIntBits(this.x) * 0x1F, this.y), this.width), this.height);
        result = (result + (this.leftEye == null ? 0 : this.leftEye.hashCode())) * 0x1F;
        result = (result + (this.rightEye == null ? 0 : this.rightEye.hashCode())) * 0x1F;
        result = (result + (this.nose == null ? 0 : this.nose.hashCode())) * 0x1F;
        result = (result + (this.leftMouthCorner == null ? 0 : this.leftMouthCorner.hashCode())) * 0x1F;
        return result + (this.rightMouthCorner == null ? 0 : this.rightMouthCorner.hashCode());
    }

    @Override
    public final String toString() {
        return "Face(x=" + this.x + "" + this.y + ", width=" + this.width + ", height=" + this.height + "" + this.leftEye + ", rightEye=" + this.rightEye + ", nose=" + this.nose + ", leftMouthCorner=" + this.leftMouthCorner + ", rightMouthCorner=" + this.rightMouthCorner + ')';
    }
}
