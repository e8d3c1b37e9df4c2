/*
 * Value type whose instances all compare equal, with hash and text taken from the class itself.
 */
package app.state;

public final class SingletonValue extends android.support.v4.media.session.a_2 {
    @Override
    public final boolean equals(Object obj) { return obj instanceof SingletonValue; }

    @Override
    public final int hashCode() { return SingletonValue.class.hashCode(); }

    @Override
    public final String toString() { return SingletonValue.class.getSimpleName(); }
}
