/*
 * Stand-in for Play services' parcel helper (minified in the code): the marker written before a
 * parcelable that is present.
 */
package recaptcha;

public final class ParcelCodec {
    public static final int marker = 1;

    private ParcelCodec() {
    }
}
