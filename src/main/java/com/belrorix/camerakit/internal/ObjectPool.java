// The camera SDK's pool of a shared resource (its channel's executors): a user borrows the object and hands it back when done.
package com.belrorix.camerakit.internal;

public interface ObjectPool {
    /** Borrows the pooled object. */
    Object getObject();

    /** Hands a borrowed object back; answers null. */
    Object returnObject(Object object);
}
