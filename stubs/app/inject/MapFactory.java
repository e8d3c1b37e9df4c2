/*
 * Stand-in: the dependency-injection runtime's map factory under the minified name
 * app.inject.MapFactory: get builds a new map of each key's provider value.
 */
package app.inject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory implements Factory {
    public final Map contributions;

    public MapFactory(Map contributions) {
        this.contributions = contributions;
    }

    @Override
    public Map get() {
        Map map = new LinkedHashMap();
        for (Object e : contributions.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            map.put(entry.getKey(), ((app.providers.Provider2) entry.getValue()).get());
        }
        return map;
    }
}
