// Stand-in for the embedded crash SDK's settings call (a crash-reporting service is not rebuilt): it names its URL, adds
// nothing to a request that carries no fields, and reads no settings from a response.
package remote;

import java.util.HashMap;
import request.SettingsRequest;

public final class SettingsCall {
    public final String url;

    public SettingsCall(String url) {
        this.url = url;
    }

    /** The request's query parameters: a settings request here carries none. */
    public static HashMap queryParams(SettingsRequest request) {
        return new HashMap();
    }

    /** Adds the request's headers: a settings request here carries none. */
    public static void applyHeaders(Object httpRequest, SettingsRequest request) {
    }

    /** No settings are read: the crash service is not rebuilt. */
    public Object parseResponse(Object response) {
        return null;
    }
}
