// Stand-in for Play services' availability check under the minified name the app's code names (Play
// services is not served in this form). Only what app.payment3.PayButtonFactory uses.
package od;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class e_2 {
    /** The process's checker. */
    public static final e_2 d = new e_2();

    /**
     * 0 when Play services is installed at minVersion or later, 2 when it is older, 1 when it is not
     * installed.
     */
    @SuppressWarnings("deprecation")
    public int c(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
