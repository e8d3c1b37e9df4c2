/*
 * Stand-in for Volley's network utilities under the name the code uses (Volley is served): reading
 * a response body and answering a 304 from the cache.
 */
package helpers;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.Request;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import net.NetworkResult;
import response.ResponseData;

public final class ResponseUtil {
    private ResponseUtil() {
    }

    /** The whole body of the stream, read through the buffer's scratch array; the stream is closed. */
    public static byte[] readBytes(InputStream in, int contentLength, ResponseData buffer) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] scratch = buffer.buffer();
        try {
            int count;
            while ((count = in.read(scratch)) != -1) {
                out.write(scratch, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** A 304 answer: the cached body when the request has a cache entry, else none. */
    public static NetworkResult notModifiedResult(Request<?> request, List<Header> headers) {
        Cache.Entry entry = request.getCacheEntry();
        byte[] data = entry == null ? null : entry.data;
        return new NetworkResult(HttpURLConnection.HTTP_NOT_MODIFIED, data, true, headers);
    }
}
