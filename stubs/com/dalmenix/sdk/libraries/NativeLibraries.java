// Stands for the SDK's native library registry: it keeps the delegate that loads a native library by name; the default delegate maps a name through its table and loads it from the system.
package com.dalmenix.sdk.libraries;

import java.util.Map;

public final class NativeLibraries {

    /** Loads one native library by name. */
    public interface LoaderDelegate {
        void load(String name);
    }

    private static volatile LoaderDelegate loaderDelegate;

    private NativeLibraries() {
    }

    public static void setNativeLibraryLoaderDelegate(LoaderDelegate delegate) {
        loaderDelegate = delegate;
    }

    /** A name that the table holds loads under its mapped name; any other loads as given. */
    public static LoaderDelegate defaultNativeLibraryLoader(Map names) {
        return name -> {
            Object mapped = names.get(name);
            System.loadLibrary(mapped != null ? mapped.toString() : name);
        };
    }
}
