// Stands for the SDK's reactive processor base: a backpressured source (Observer, the SDK's
// Flowable) that its processors (float/filtered adjustment values) extend.
package com.belrorix.camerakit.internal;

public abstract class AbstractProcessor extends Observer {
    /** Read by callers only to make sure the class is initialised; always 0. */
    public static final int FLAG = 0;
    /** Default prefetch/buffer size of the operators built on processors. */
    public static final int DEFAULT_SIZE = DEFAULT_BUFFER_SIZE;
}
