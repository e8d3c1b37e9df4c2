// Stand-in for the component framework's qualified type key (Firebase components, not served from
// the registries this build reaches), under the minified name the app's code names: a type, which
// two keys for the same type share.
package jh;

public final class q_2 {
    private final Class<?> type;

    private q_2(Class<?> type) {
        this.type = type;
    }

    /** The key of an unqualified type. */
    public static q_2 a(Class<?> type) {
        return new q_2(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
