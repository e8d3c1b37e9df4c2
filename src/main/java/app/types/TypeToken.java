/*
 * Wraps a reflected Type so it hashes cheaply. The type is canonicalized once, its raw class and
 * hash come from that canonical form, and equality is delegated to TypeResolver.typesEqual.
 */
package app.types;

import j$.util.Objects;

import java.lang.reflect.Type;

import app.reflect.TypeResolver;

public final class TypeToken {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeToken(Type type) {
        // A null type fails here in requireNonNull, before anything else is derived.
        this.type = TypeResolver.canonicalize((Type)Objects.requireNonNull(type));
        this.rawType = TypeResolver.getRawType(this.type);
        hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TypeToken) {
            TypeToken that = (TypeToken)other;
            return TypeResolver.typesEqual(this.type, that.type);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return TypeResolver.typeToString(this.type);
    }
}
