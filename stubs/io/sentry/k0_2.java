/*
 * Stand-in for the minified name of the crash reporter's host name cache: how long a looked-up host name
 * stays valid (a, in milliseconds), the cached name (b), when it expires (c), whether a lookup is running
 * (d) and the lookup's owner (e); the lookup itself is done by its user.
 */
package io.sentry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class k0_2 {
    public final long a;
    public volatile String b;
    public volatile long c;
    public final AtomicBoolean d = new AtomicBoolean(false);
    public final Object e;

    public k0_2(long a, Object e) {
        this.a = a;
        this.e = e;
    }
}
