// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: the logging backend; the server it sends to is not rebuilt, so
// it adds the device's model and SDK level to an event and sends nothing.
package backends;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import transport.EventEncoder;

public final class DefaultBackend {
    public final String name;

    public DefaultBackend(String name) {
        this.name = name;
    }

    public EventEncoder decorate(EventEncoder event) {
        Map<String, String> metadata = new LinkedHashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", String.valueOf(Build.MODEL));
        return new EventEncoder(event.name, event.payload, metadata);
    }
}
