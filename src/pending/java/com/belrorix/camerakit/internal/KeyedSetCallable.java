/*
 * Callable that removes entries from a lens listener cache. The kind field selects the operation
 * and decides which types owner and argument are cast to. Kind 0 removes the set stored under a
 * LinkAction's URI. Kind 1 moves out every set whose key is a lens id from a list of LensRequests.
 * Any other kind removes the set under one LensRequest's lens id. Each removal happens while
 * holding the adapter's monitor.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class KeyedSetCallable implements Callable {
    /**
     * kind fixes how owner and argument are cast. A mismatched pair throws ClassCastException in
     * call.
     */
    public final int kind;
    public final Object argument;
    public final Object owner;

    public KeyedSetCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Removes and returns the set stored under the LinkAction's URI, or an empty set when none
     * exists. The removed set is no longer held by the cache.
     */
    private final Object removeSetForKey() {
        LensListenerAdapter lensListenerAdapter = ((LensSession2) this.owner).cache;
        String uri = ((LinkAction) this.argument).getUri();
        Set set;
        synchronized (lensListenerAdapter) {
            // The null check runs inside the lock, so a null URI fails before the map is touched.
            Preconditions.checkParameterNotNull(uri, "key");
            set = (Set) ((ConcurrentHashMap) lensListenerAdapter.delegate).remove(uri);
        }
        if (set == null) {
            return java.util.Collections.EMPTY_SET;
        }
        return set;
    }

    /**
     * Removes the cache entries whose keys are lens ids of the requests in owner, and returns them
     * in a new HashMap.
     */
    private final Object collectSetsForKeys() {
        Iterable requests = (List) this.owner;
        int size = ((List) this.owner).size();
        // Duplicate ids collapse into one entry in the set, so each key is matched once.
        HashSet hashSet = new HashSet(size);
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            hashSet.add(((LensRequest) it.next()).lens.id);
        }
        DefaultFilterApplicator defaultFilterApplicator = (DefaultFilterApplicator) this.argument;
        LensListenerAdapter lensListenerAdapter = defaultFilterApplicator.cache;
        // getClass() throws NullPointerException for a null cache before any work is done.
        lensListenerAdapter.getClass();
        // With no requests, the shared EmptyHeaders.INSTANCE is returned and the lock is never
        // taken.
        if (hashSet.isEmpty()) {
            return EmptyHeaders.INSTANCE;
        }
        Set set2 = hashSet;
        HashMap hashMap;
        synchronized (lensListenerAdapter) {
            hashMap = new HashMap(set2.size());
            // Entries are removed through the iterator while the map is walked. For example, ids
            // {a, b} against keys {a, c} return {a: set} and leave only c in the cache.
            Iterator it2 = ((ConcurrentHashMap) lensListenerAdapter.delegate).entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                String str = (String) entry.getKey();
                Set set3 = (Set) entry.getValue();
                if (set2.contains(str)) {
                    hashMap.put(str, set3);
                    it2.remove();
                }
            }
        }
        return hashMap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object removed;
        switch (this.kind) {
            case 0:
                return removeSetForKey();
            case 1:
                return collectSetsForKeys();
            default:
                // In this branch owner is a DefaultFilterApplicator and argument is a LensRequest,
                // the reverse of kind 1.
                LensListenerAdapter lensListenerAdapter = ((DefaultFilterApplicator) this.owner).cache;
                String key = ((LensRequest) this.argument).lens.id;
                synchronized (lensListenerAdapter) {
                    Preconditions.checkParameterNotNull(key, "key");
                    removed = (Set) ((ConcurrentHashMap) lensListenerAdapter.delegate).remove(key);
                }
                // An absent key gives an empty set, never null.
                return removed == null ? java.util.Collections.EMPTY_SET : removed;
        }
    }
}
