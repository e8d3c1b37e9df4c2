// Written from its caller (BaseSessionBuilder, when no application info was given): the application info taken from
// the context, the app's package (or the identifier given) with no API token.
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.util.Map;

public final class ApplicationInfoLoader {
    private ApplicationInfoLoader() {
    }

    public static ApplicationInfo2 load(Context context, String appIdentifier, Map parameters) {
        String id = appIdentifier != null ? appIdentifier : context.getPackageName();
        return new ApplicationInfo2(id, "", false, false);
    }
}
