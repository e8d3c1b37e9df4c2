/*
 * Stand-in for Play services' dynamic module version lookup (not served on Maven Central), under
 * the name the code imports: the module version found on the device and the one the remote
 * provider offers.
 */
package decoder;

import android.content.Context;

public interface Decoder {
    /** The version of the module that the remote provider offers. */
    int getResourceId(Context context, String moduleId, boolean forceStaging);

    /** The version of the module that ships with the app. */
    int getItemCount(Context context, String moduleId);
}
