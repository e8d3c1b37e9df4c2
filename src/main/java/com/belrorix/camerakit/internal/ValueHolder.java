/*
 * Wraps one FieldSet created per instance; equality and hash code come only from it, so holders
 * with equal fields compare equal.
 */
package com.belrorix.camerakit.internal;

public final class ValueHolder extends BaseMessage6 {
    public final FieldSet fields;

    public ValueHolder() {
        this.fields = new FieldSet();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ValueHolder) && ((ValueHolder) obj).fields.equals(this.fields));
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
