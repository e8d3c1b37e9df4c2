// Stands for the SDK's native component loader: it keeps the delegate that loads native components and the layout that names them.
package com.belrorix.nloader.android;

public final class NLOader {

    /** Loads the native components that the loader is asked for. */
    public interface LoadComponentDelegate {
    }

    /** Names the native components of one product and where they live. */
    public interface NativeComponentsLayout {
    }

    private static volatile LoadComponentDelegate loadComponentDelegate;
    private static volatile NativeComponentsLayout nativeComponentsLayout;

    private NLOader() {
    }

    public static void setLoadComponentDelegate(LoadComponentDelegate delegate) {
        loadComponentDelegate = delegate;
    }

    public static void setNativeComponentsLayout(NativeComponentsLayout layout) {
        nativeComponentsLayout = layout;
    }
}
