// The camera SDK's raw field accessor of its message classes: reads and writes an object field by its offset through sun.misc.Unsafe.
package com.belrorix.camerakit.internal;

import java.lang.reflect.Field;

public final class MemoryAccessor {
    private final sun.misc.Unsafe unsafe;

    public MemoryAccessor(sun.misc.Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /** The accessor over the runtime's Unsafe instance, or null where the runtime has none. */
    static MemoryAccessor create() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return new MemoryAccessor((sun.misc.Unsafe) field.get(null));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public Object getObject(Object target, long offset) {
        return unsafe.getObject(target, offset);
    }

    public void setObject(Object target, long offset, Object value) {
        unsafe.putObject(target, offset, value);
    }
}
