// Stand-in for the Insider SDK's helpers, under the minified name the app calls (not served on
// Maven Central; the Insider push service is not rebuilt): s takes a push sent by Insider. The
// stand-in shows nothing for it and only writes it to the log. O and L look up a layout and a
// view id by name.
package com.useinsider.insider;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class a0_2 {
    private a0_2() {
    }

    /** The id of the layout called name in the app's resources, 0 when there is none. */
    public static int O(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** The id of the view id called name in the app's resources, 0 when there is none. */
    public static int L(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static void s(Context context, Map<String, String> data, boolean fromForeground) {
        Log.d("Insider", "push received: " + data.keySet());
    }

    /** The form of a phone number the SDK takes: a plus sign, a nonzero digit and 1 to 14 more digits. */
    public static final java.util.regex.Pattern a = java.util.regex.Pattern.compile("^\\+[1-9]\\d{1,14}$");

    /** Whether name can be a custom identifier's name: letters, digits and underscores, up to 64. */
    public static boolean C(String name) {
        return name != null && name.matches("[A-Za-z0-9_]{1,64}");
    }

    /** Whether an Insider id was received: not null and not blank. */
    public static boolean M(String insiderId) {
        return insiderId != null && !insiderId.trim().isEmpty();
    }

    /** The attributes of a JSON object as a map. */
    public static Map<String, Object> j(org.json.JSONObject attributes) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        java.util.Iterator<String> keys = attributes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, attributes.opt(key));
        }
        return map;
    }
}
