// Stand-in for a minified class of the browser's custom tabs client (androidx.browser, not served in
// this form; the browser's custom tabs service is an outside program and is not rebuilt).
// The custom tabs service: b starts a session for callback, a sends the session's event for a URL.
package b;

import android.net.Uri;
import android.os.Bundle;

public interface b_2 {
    boolean b(Object callback);

    boolean a(Object callback, Uri uri, Bundle extras);
}
