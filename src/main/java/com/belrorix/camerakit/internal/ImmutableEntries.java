// Stands for the SDK media player's immutable list of entries (a media item's subtitles, stream keys).
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

public final class ImmutableEntries {
    public static final ImmutableEntries EMPTY = new ImmutableEntries(Collections.emptyList());

    public final List<Object> items;

    public ImmutableEntries(List<Object> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
