/*
 * Stand-in for the card payment SDK's activity transition helper, under the name the app's code
 * names (the payment processor's SDK is not rebuilt): a finishing payment sheet fades out.
 */
package transitions;

import android.app.Activity;

public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    /** Called right after activity.finish(): the sheet leaves with a plain fade. */
    public static void onFinish(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
