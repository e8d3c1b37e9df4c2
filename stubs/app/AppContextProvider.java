/*
 * Stand-in for an analytics SDK's holder of the application context, under the name the code
 * imports (the analytics service is not rebuilt): the context the SDK was started with, or null
 * before it starts.
 */
package app;

import android.content.Context;

public final class AppContextProvider {
    private static volatile Context context;

    private AppContextProvider() {
    }

    public static void setContext(Context value) {
        context = value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
