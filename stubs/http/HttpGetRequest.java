// Stand-in for the crash reporter's settings GET request (the crash-reporting service is not rebuilt): it keeps
// the url, query parameters and headers it is given; executing it reaches no server and fails as an unreachable
// service does.
package http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpGetRequest {
    public final String url;
    public final Map params;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public HttpGetRequest(String url, Map params) {
        this.url = url;
        this.params = params;
    }

    public HttpGetRequest header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Object execute() throws IOException {
        throw new IOException("The crash-reporting settings service is not available: " + url);
    }
}
