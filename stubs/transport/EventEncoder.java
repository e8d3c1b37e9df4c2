// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: one event bound for a backend, with its metadata.
package transport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventEncoder {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventEncoder(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = new LinkedHashMap<>(metadata);
    }
}
