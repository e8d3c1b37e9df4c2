package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

/**
 * A call site: the parts of its name (for example [landmarkersUriDataHandlerFactory], or
 * [events, remove]). Executors tag the work they run with it, and logs print its first part.
 * parts, names and sources are three names for one list.
 */
public final class EventRequest {
    public final List<String> parts;
    public final List<String> names;
    public final List<String> sources;

    public EventRequest(List<String> parts) {
        this.parts = parts;
        this.names = parts;
        this.sources = parts;
    }

    public EventRequest(String name) {
        this(Collections.singletonList(name));
    }

    @Override
    public String toString() {
        return "EventRequest(parts=" + parts + ")";
    }
}
