// Stands for the SDK's base of its input/output stream holders: a consumer that takes values in and an observable that gives them out.
package com.belrorix.camerakit.internal;

public interface QueryBase {
    /** The side that takes values in; holders that have none don't offer it. */
    default ValueConsumer consumer() {
        throw new UnsupportedOperationException();
    }

    /** The side that gives values out; holders that have none don't offer it. */
    default Observable3 observable() {
        throw new UnsupportedOperationException();
    }
}
