/*
 * Stand-in for Volley's HttpResponse under the name the code uses (Volley is served, but the code
 * also makes an empty one as the scratch buffer for reading bodies): status, headers and body of
 * an HTTP response.
 */
package response;

import com.android.volley.Header;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ResponseData {
    public final int statusCode;
    public final List<Header> headers;
    public final int contentLength;
    public final InputStream content;
    final byte[] scratch = new byte[4096];

    public ResponseData() {
        this(0, Collections.emptyList(), -1, null);
    }

    public ResponseData(int statusCode, List<Header> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }

    /** The scratch buffer that bodies are read through. */
    public byte[] buffer() {
        return scratch;
    }
}
