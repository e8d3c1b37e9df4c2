/*
 * Composite key made of a schema, an index array, a version and a flag array, with value equality
 * across all four parts.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class TupleKey {
    public final ConfigArrayHolder schema;
    public final int[] indices;
    public final int version;
    public final boolean[] flags;

    public TupleKey(ConfigArrayHolder configArrayHolder, int[] indices, int version, boolean[] flags) {
        // Both arrays must have exactly schema.size elements; any other length throws
        // IllegalArgumentException.
        if (configArrayHolder.size == indices.length && configArrayHolder.size == flags.length) {
            this.schema = configArrayHolder;
            // The arrays are cloned, so later changes to the caller's arrays cannot change this
            // key's hash or equality.
            this.indices = (int[])indices.clone();
            this.version = version;
            this.flags = (boolean[])flags.clone();
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, not a subclass, so equality stays symmetric.
        if (obj != null && TupleKey.class == obj.getClass()) {
            TupleKey obj2 = (TupleKey)obj;
            return this.version == obj2.version && this.schema.equals(obj2.schema) && Arrays.equals(this.indices, obj2.indices) && Arrays.equals(this.flags, obj2.flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int v = this.schema.hashCode() * 31;
        v = (v + Arrays.hashCode(this.indices)) * 31 + this.version;
        // Computes ((schemaHash * 31 + indicesHash) * 31 + version) * 31 + flagsHash.
        return Arrays.hashCode(this.flags) + v * 31;
    }
}
