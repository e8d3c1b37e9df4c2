/*
 * Stand-in for CameraX's DynamicRange (camera-core is not served on Maven Central), under the name the
 * code gives it: an encoding and a bit depth; HDR is any HDR encoding at 10 bits.
 */
package capture;

public final class RangeSpec {
    public static final int ENCODING_HDR_UNSPECIFIED = 2;
    public static final RangeSpec HDR = new RangeSpec(ENCODING_HDR_UNSPECIFIED, 10);

    public final int encoding;
    public final int bitDepth;

    public RangeSpec(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
