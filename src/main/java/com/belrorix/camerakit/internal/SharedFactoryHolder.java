/*
 * Holds one replaceable static Marshaller that starts as ProtoUtils.factory; volatile makes a
 * replacement visible to other threads.
 */
package com.belrorix.camerakit.internal;

public abstract class SharedFactoryHolder {
    public static volatile Marshaller factory = ProtoUtils.factory;
}
