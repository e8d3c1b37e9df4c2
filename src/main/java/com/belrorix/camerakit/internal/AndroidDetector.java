/*
 * Decides once, at class initialization, whether android.app.Application can be loaded through
 * this class's own loader without initializing it, and keeps the answer in ANDROID_AVAILABLE.
 */
package com.belrorix.camerakit.internal;

public final class AndroidDetector extends AbstractEmptyBase {

    public static final boolean ANDROID_AVAILABLE;

    static {
        boolean z = false;
        ClassLoader classLoader = AndroidDetector.class.getClassLoader();
        try {
            Class.forName("android.app.Application", false, classLoader);
            z = true;
        }
        catch(Exception ignored) {
        }
        ANDROID_AVAILABLE = z;
    }
}
