/*
 * Describes a GET read of a URI from a starting position, with length fixed at -1 and flags fixed
 * at 6. Loading the class registers its module name once.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

public final class DataSpec {

    public final long position;
    public final long length;
    public final int flags;

    public final Uri uri;

    static { ModuleRegistry.registerModule("goog.exo.datasource"); }

    /**
     * A negative position throws IllegalArgumentException, while zero and any positive value are
     * accepted.
     */
    public DataSpec(Uri uri, Map headers, long position) {
        if (position < 0 ) {
            throw new IllegalArgumentException();
        }
        if (position < 0 ) {
            throw new IllegalArgumentException();
        }
        this.uri = uri;
        DesugarCollections.unmodifiableMap(new HashMap(headers));
        this.position = position;
        this.length = -1;
        this.flags = 6;
    }

    @Override
    public final String toString() {
        // For position 10 this prints DataSpec[GET <uri>, 10, -1, null, 6], and the fourth field
        // is always null.
        StringBuilder sb = new StringBuilder("DataSpec[");
        sb.append("GET");
        sb.append(" ");
        sb.append(this.uri);
        sb.append(", ");
        sb.append(this.position);
        sb.append(", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append((Object) null);
        sb.append(", ");
        sb.append(this.flags);
        sb.append("]");
        return sb.toString();
    }
}
