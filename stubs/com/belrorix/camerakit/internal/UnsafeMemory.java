// The camera SDK's holder of its raw memory accessor (the message schemas read and write list fields through it).
package com.belrorix.camerakit.internal;

public final class UnsafeMemory {
    public static final MemoryAccessor MEMORY_ACCESSOR = MemoryAccessor.create();

    private UnsafeMemory() {
    }
}
