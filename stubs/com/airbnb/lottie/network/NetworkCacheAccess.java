/*
 * Stand-in for the access the code has to Lottie's NetworkCache members (package-private or private
 * in the library, minified in the code): the temporary cache file of a download, the cache folder and
 * a URL's cache file name, each handed on to the library's own member.
 */
package com.airbnb.lottie.network;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NetworkCacheAccess {
    private NetworkCacheAccess() {
    }

    /** Writes the stream to the URL's temporary cache file and returns that file. */
    public static File writeTempCacheFile(NetworkCache cache, String url, InputStream stream, FileExtension extension) throws IOException {
        return cache.writeTempCacheFile(url, stream, extension);
    }

    /** The folder the cache keeps its files in. */
    public static File parentDir(NetworkCache cache) {
        return (File) invoke(cache, "parentDir", new Class<?>[0]);
    }

    /** The name of the URL's cache file, or of its temporary file while a download is written. */
    public static String filenameForUrl(String url, FileExtension extension, boolean isTemp) {
        return (String) invoke(null, "filenameForUrl", new Class<?>[] {String.class, FileExtension.class, boolean.class}, url, extension, isTemp);
    }

    private static Object invoke(NetworkCache cache, String name, Class<?>[] types, Object... args) {
        try {
            Method method = NetworkCache.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(cache, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
