// Stand-in for the Insider SDK's notification helpers, under the minified name the app's code names
// (the SDK is not served on Maven Central; the push service is not rebuilt). h sets a colour that the
// push's properties give under key on the view called viewName of the notification's big layout,
// through the RemoteViews method called method; n loads the image at url, or gives null.
package le;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class c_2 {
    private c_2() {
    }

    public static void h(Context context, Notification notification, Map<String, ?> properties, String method,
            String viewName, String key) {
        Object value = properties.get(key);
        if (value == null) {
            return;
        }
        int id = context.getResources().getIdentifier(viewName, "id", context.getPackageName());
        notification.bigContentView.setInt(id, method, Color.parseColor(value.toString()));
    }

    /**
     * The icon resource of a payment form's header: darkIconResource when the theme in scope is dark, one
     * is given and the icon keeps its own colours (ownColours false), else iconResource. This member
     * stands for the payment processor's SDK under the same minified name.
     */
    public static int M(int iconResource, Integer darkIconResource, boolean ownColours, x1.o_2 composer) {
        if (!ownColours && darkIconResource != null && nb.g_2.Z(composer)) {
            return darkIconResource;
        }
        return iconResource;
    }

    public static Bitmap n(String url) {
        if (url == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
