// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names. It holds only the members com.bumptech.glide.c_2 (K) uses.
package k0;

/** The use a stream is declared for. */
public enum y1_2 {
    DEFAULT
}
