/*
 * Stand-in for the minified name of the JSON deserializer's member-name token (see w1_2): a is the
 * name whose value is read next.
 */
package io.sentry;

public final class z1_2 implements w1_2 {
    public final String a;

    public z1_2(String name) {
        this.a = name;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
