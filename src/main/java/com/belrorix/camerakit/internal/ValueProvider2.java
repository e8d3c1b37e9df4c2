package com.belrorix.camerakit.internal;

/** A provider of the SDK's component graph; it is the graph's Provider3 under another name. */
public interface ValueProvider2 extends Provider3 {
    Object get();
}
