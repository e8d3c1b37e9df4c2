/*
 * Stand-in for the minified name of the JSON deserializer's finished-value token (see w1_2): the
 * root value once it is read.
 */
package io.sentry;

public final class a2_2 implements w1_2 {
    public final Object a;

    public a2_2(Object value) {
        this.a = value;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
