/*
 * Merges the reserved, breadcrumb and context key sets into one LinkedHashSet at class load, which
 * keeps first-insertion order and drops duplicates; each instance also creates an f_2 with 0.
 */
package sentry.keys;

import io.sentry.android.core.internal.util.f_2;

import j$.util.DesugarCollections;

import java.util.LinkedHashSet;
import java.util.Set;

import keysets.BreadcrumbKeys;
import keysets.ContextKeys;
import keysets.ReservedKeys;

public final class ExcludedKeys {
    public final f_2 utilState = new f_2(0);

    // Builds the combined key set; the resulting view is not kept.
    static {
        Set set = new LinkedHashSet<>();
        set.addAll(ReservedKeys.KEYS);
        set.addAll(BreadcrumbKeys.KEYS);
        set.addAll(ContextKeys.KEYS);
        DesugarCollections.unmodifiableSet(set);
    }
}
