/*
 * Stand-in for Play services' reCAPTCHA request (minified in the code; the service is not rebuilt):
 * the site key a reCAPTCHA client is asked for, written to the service's parcel.
 */
package requests;

import android.os.Parcel;

public final class RecaptchaRequest {
    public final String siteKey;

    public RecaptchaRequest(String siteKey) {
        this.siteKey = siteKey;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siteKey);
    }
}
