/*
 * Stand-in for Volley's BaseHttpStack under the name the code uses (Volley is served; the code
 * wants its responses as response.ResponseData): runs one request with the extra headers given.
 */
package transport;

import com.android.volley.Request;
import java.io.IOException;
import java.util.Map;
import response.ResponseData;

public interface HttpTransport {
    ResponseData execute(Request<?> request, Map<String, String> headers) throws IOException;
}
