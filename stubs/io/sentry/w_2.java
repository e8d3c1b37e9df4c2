// Stand-in for the minified name of Sentry's directory processor (io.sentry.DirectoryProcessor is
// package-private in the served Sentry 7.14): a(fileName) says whether a file in the cache folder is
// one this processor sends (io.sentry.u_2 of kind 0 lists a folder through it); b(file, hint) sends
// one file. a is the hub it sends through, c the flush timeout (ms), d the paths already handled
// (MultiTaskRunner's cached-files pass reads them).
package io.sentry;

import java.io.File;

import io.sentry.transport.RateLimiter;

public abstract class w_2 {
    public final Hub a;
    public final ILogger logger;
    public final long c;
    public final n6_2 d;

    public w_2(IHub hub, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
        this.a = new Hub(hub);
        this.logger = logger;
        this.c = flushTimeoutMillis;
        this.d = new n6_2(maxQueueSize);
    }

    public abstract boolean a(String fileName);

    public abstract void b(File file, Hint hint);

    /** The hub under its minified member names: g is its rate limiter (null when none is active). */
    public static final class Hub {
        public final IHub hub;

        public Hub(IHub hub) {
            this.hub = hub;
        }

        public RateLimiter g() {
            return hub.getRateLimiter();
        }
    }
}
