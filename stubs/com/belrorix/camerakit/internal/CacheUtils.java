// The camera SDK's file cache of remote-call responses: a response is stored with its method's response
// marshaller and read back with it.
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CacheUtils {
    private CacheUtils() {
    }

    /** The cached response of method in file, or null when the file is missing, empty or unreadable. */
    public static Object read(CacheSink method, File file) {
        if (!file.exists() || file.length() <= 0) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return method.responseMarshaller.parse(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Writes response to file in method's wire form; a failure goes to onError. */
    public static void write(CacheSink method, File file, Object response, ValueConsumer onError) {
        try (InputStream in = method.responseMarshaller.stream(response); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            onError.accept(e);
        }
    }
}
