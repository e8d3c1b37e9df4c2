// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package ur;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a help page. */
public class HelpAction {
    public final String url;

    public HelpAction(String url) {
        this.url = url;
    }

    public void launch(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
