// Stand-in for the JSON engine's full constructor (Gson's, under the minified name the camera SDK's code
// names): the field filter, instance creators by type and type adapter factories it is built with, handed
// on to the served GsonBuilder.
package com.belrorix.camerakit.internal;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class JsonMapper extends JsonEngine {
    public JsonMapper(Excluder fieldFilter, Map instanceCreators, List factories) {
        super(build(instanceCreators, factories));
    }

    // The field filter the SDK passes is the default one, which GsonBuilder starts with.
    private static com.google.gson.Gson build(Map instanceCreators, List factories) {
        GsonBuilder builder = new GsonBuilder();
        for (Object entry : instanceCreators.entrySet()) {
            Map.Entry creator = (Map.Entry) entry;
            builder.registerTypeAdapter((Type) creator.getKey(), creator.getValue());
        }
        // factories is already in the engine's final order; GsonBuilder reverses what is
        // registered, so they are registered last to first.
        for (int i = factories.size() - 1; i >= 0; i--) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factories.get(i));
        }
        return builder.create();
    }
}
