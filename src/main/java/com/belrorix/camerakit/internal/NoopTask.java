/*
 * Single shared instance of a BaseSessionAdapter subclass that declares nothing else.
 */
package com.belrorix.camerakit.internal;

public final class NoopTask extends BaseSessionAdapter {
    public static final NoopTask INSTANCE = new NoopTask();
}
