/*
 * Registry that keeps providers in insertion order and answers lookups from a separate table.
 * addProvider only fills the set, so rebuildLookupTable must run afterwards for lookup to see a
 * change. Mutations and table swaps are synchronized on the instance.
 */
package com.belrorix.camerakit.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.logging.Logger;

public final class DnsProviderRegistry {
    public static final Logger LOGGER = Logger.getLogger(DnsProviderRegistry.class.getName());
    public static DnsProviderRegistry instance;

    public final synchronized void addProvider(AbstractEmptyBase dnsProvider) {
        // Dereferences the argument so a null provider throws NullPointerException before the set
        // is touched.
        dnsProvider.getClass();
        this.providers.add(dnsProvider);
    }

    public final synchronized void rebuildLookupTable() {
        HashMap map = new HashMap();
        Iterator it = this.providers.iterator();
        int i = Integer.MIN_VALUE;
        String str = "unknown";
        while (it.hasNext()) {
            AbstractEmptyBase dnsProvider = (AbstractEmptyBase) it.next();
            // Only the first provider in insertion order is kept under "dns", and source becomes
            // "dns" once any provider exists. For example, P then Q gives {dns=P}, while no
            // providers keeps "unknown".
            if (map.get("dns") == null) {
                map.put("dns", dnsProvider);
            }
            if (i < 5) {
                str = "dns";
                i = 5;
            }
        }
        this.lookupTable = ImmutableMap.copyOf(map);
        this.source = str;
    }

    public final AbstractEmptyBase lookup(String str) {
        ImmutableMap immutableMap;
        if (str == null) {
            return null;
        }
        // Only the table reference is read under the lock. The search then uses that snapshot,
        // with the key lowercased in Locale.US so "DNS" matches "dns".
        synchronized (this) {
            immutableMap = this.lookupTable;
        }
        AbstractEmptyBase dnsProvider = (AbstractEmptyBase) immutableMap.get(str.toLowerCase(Locale.US));
        if (dnsProvider != null) {
            return dnsProvider;
        }
        return null;
    }

    public final LinkedHashSet providers = new LinkedHashSet();
    public ImmutableMap lookupTable = ImmutableMap.EMPTY;
    public String source = "unknown";
}
