// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package xr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlLauncher {
    private UrlLauncher() {
    }

    /** Opens url in the app that views it. */
    public static void launch(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
