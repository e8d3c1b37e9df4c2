/*
 * Reference-counted wrapper that shares one a9_2 resource for a uri, with a ReentrantLock guarding
 * the count. The count starts at 1 for the creator. a() increments it and calls resource.a() only
 * when it reaches 1. c() decrements it and calls c.c() once it is zero or less.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.locks.ReentrantLock;

public final class nf extends sl_2 {
    public final LensCoreResourceUri b;
    public final a9_2 c;
    /**
     * Example: a new instance holds 1, then a() makes 2, c() makes 1, and a second c() makes 0 and
     * calls c.c(). A later a() brings it back to 1 and calls resource.a() again.
     */
    public int d;
    public final ReentrantLock e;

    public nf(LensCoreResourceUri uri, a9_2 resource) {
        super(resource);
        va2.G(uri, "uri");
        this.b = uri;
        this.c = resource;
        this.d = 1;
        this.e = new ReentrantLock();
    }

    @Override
    public final void a() {
        a9_2 resource = this.c;
        LensCoreResourceUri uri = this.b;
        ReentrantLock lock = this.e;
        lock.lock();
        try {
            int count = this.d + 1;
            this.d = count;
            ht0[] loggers = gj2.a;
            Objects.toString(uri);
            ht0.t("DefaultCoreResourceManager");
            boolean hasResource = true;
            if (count == 1) {
                if (resource == null) {
                    hasResource = false;
                }
                if (hasResource) {
                    Objects.toString(uri);
                    ht0.t("DefaultCoreResourceManager");
                    resource.a();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void c() {
        LensCoreResourceUri uri = this.b;
        ReentrantLock lock = this.e;
        lock.lock();
        try {
            int count = this.d - 1;
            this.d = count;
            ht0[] loggers = gj2.a;
            Objects.toString(uri);
            ht0.t("DefaultCoreResourceManager");
            // Because the test is <= 0, each further c() past zero calls c.c() again.
            if (count <= 0) {
                Objects.toString(uri);
                ht0.t("DefaultCoreResourceManager");
                this.c.c();
            }
        } finally {
            lock.unlock();
        }
    }
}
