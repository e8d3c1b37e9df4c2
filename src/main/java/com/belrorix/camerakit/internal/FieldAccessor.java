/*
 * Abstract list accessor that works on a message object and a field offset. Two shared
 * implementations, ProtoListSchema and ProtoListFieldSchema, are created once when the class
 * loads.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public abstract class FieldAccessor {
    public static final ProtoListSchema unsafeInstance;
    public static final ProtoListFieldSchema nonUnsafeInstance;

    public abstract List getList(Object message, long offset);

    public abstract void makeImmutable(Object message, long offset);

    public abstract void putObject(Object message, long offset, Object object);

    static {
        unsafeInstance = new ProtoListSchema();
        nonUnsafeInstance = new ProtoListFieldSchema();
    }
}
