/*
 * Stand-in: androidx.activity's ActivityResultLauncher under the short name the minified code names
 * (g.i_2); a (launch with options) hands on to the served launcher.
 */
package g;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

public class i_2 {
    private final ActivityResultLauncher<Object> launcher;

    public i_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void a(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }
}
