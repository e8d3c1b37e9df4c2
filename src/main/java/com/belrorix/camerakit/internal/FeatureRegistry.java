// Stands for the camera SDK's feature registry: the feature entries registered so far.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class FeatureRegistry {
    private final List<FeatureEntry> entries = new ArrayList<>();

    public synchronized void register(FeatureEntry entry) {
        entries.add(entry);
    }

    public synchronized List<FeatureEntry> entries() {
        return new ArrayList<>(entries);
    }
}
