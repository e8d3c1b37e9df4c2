/*
 * Stand-in for CameraX's ExifData.Builder (camera-core is not served on Maven Central): EXIF
 * attributes by name, in one directory.
 */
package exif;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExifBuilder {
    private final List<Map<String, String>> attributes = new ArrayList<>();

    public ExifBuilder() {
        attributes.add(new LinkedHashMap<>());
    }

    public List<Map<String, String>> getAttributes() {
        return attributes;
    }

    public void setAttribute(String name, String value, List<Map<String, String>> directories) {
        directories.get(0).put(name, value);
    }
}
