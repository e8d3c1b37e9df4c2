/*
 * Base class whose equals, hashCode and toString all go through a SortedKeySetView, built lazily
 * by createSchema and cached in cachedSchema. Each method casts the runtime object to
 * DefaultKeyedValue.
 */
package com.belrorix.camerakit.internal;

public abstract class CachedKeyedValue {
    /**
     * Marked transient, so Java serialization skips these cached views.
     */
    public transient ValuesView cachedKey;
    public transient WrappedMultimapMap cachedMeta;
    public transient SortedKeySetView cachedSchema;

    public CachedKeyedValue() {}

    @Override
    public final boolean equals(Object obj) {
        // Compares the schema views of both objects, building and caching either one on first use.
        // An object that is a CachedKeyedValue but not a DefaultKeyedValue causes a
        // ClassCastException.
        if (obj == this) {
            return true;
        }
        if (obj instanceof CachedKeyedValue) {
            CachedKeyedValue cachedKeyedValue = (CachedKeyedValue) obj;
            DefaultKeyedValue self = (DefaultKeyedValue) this;
            SortedKeySetView schema = self.cachedSchema;
            if (schema == null) {
                schema = self.createSchema();
                self.cachedSchema = schema;
            }
            DefaultKeyedValue other = (DefaultKeyedValue) cachedKeyedValue;
            SortedKeySetView otherSchema = other.cachedSchema;
            if (otherSchema == null) {
                otherSchema = other.createSchema();
                other.cachedSchema = otherSchema;
            }
            return schema.equals(otherSchema);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        DefaultKeyedValue self = (DefaultKeyedValue) this;
        SortedKeySetView schema = self.cachedSchema;
        if (schema == null) {
            schema = self.createSchema();
            self.cachedSchema = schema;
        }
        // The hash and the string come from the view's delegate, while equals compares the views
        // themselves.
        return schema.delegate.hashCode();
    }

    @Override
    public final String toString() {
        DefaultKeyedValue self = (DefaultKeyedValue) this;
        SortedKeySetView schema = self.cachedSchema;
        if (schema == null) {
            schema = self.createSchema();
            self.cachedSchema = schema;
        }
        return schema.delegate.toString();
    }

    /**
     * Takes an int that it ignores.
     */
    public CachedKeyedValue(int i) {}
}
