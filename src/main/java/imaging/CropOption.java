// Stands for the camera SDK's image processing option that crops each frame to an aspect ratio (aspectWidth : aspectHeight), centred.
package imaging;

public final class CropOption {
    public final float aspectWidth;
    public final int aspectHeight;

    public CropOption(float aspectWidth, int aspectHeight) {
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CropOption && aspectWidth == ((CropOption) other).aspectWidth && aspectHeight == ((CropOption) other).aspectHeight);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(aspectWidth) * 31 + aspectHeight;
    }

    @Override
    public String toString() {
        return "CropOption(aspectWidth=" + aspectWidth + ", aspectHeight=" + aspectHeight + ")";
    }
}
