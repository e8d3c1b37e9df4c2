// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names. It holds only the members com.bumptech.glide.c_2 (K) uses.
package k0;

/** The kind of a stream's image format. */
public enum c2_2 {
    PRIV,
    YUV,
    JPEG,
    RAW
}
