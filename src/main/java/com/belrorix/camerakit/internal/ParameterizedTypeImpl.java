/*
 * Immutable implementation of java.lang.reflect.ParameterizedType. On construction it validates
 * its owner, raw type and arguments, then canonicalizes each through TypeResolver. Equality is
 * delegated to TypeResolver.typesEqual, so it can match other ParameterizedType implementations.
 * hashCode, toString and the getters read the stored canonical values.
 */
package com.belrorix.camerakit.internal;

import app.reflect.TypeResolver;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        if (rawType instanceof Class) {
            Class rawClass = (Class) rawType;
            // A non-static inner class needs an owner type
            boolean isStaticOrTopLevel = Modifier.isStatic(rawClass.getModifiers()) || rawClass.getEnclosingClass() == null;
            if (ownerType == null && !isStaticOrTopLevel) {
                throw new IllegalArgumentException();
            }
        }
        this.ownerType = ownerType == null ? null : TypeResolver.canonicalize(ownerType);
        Type canonicalize = TypeResolver.canonicalize(rawType);
        this.rawType = canonicalize;
        // Clones the varargs array so later changes to the caller's array cannot alter this type;
        // the loop then canonicalizes the copy in place.
        this.typeArguments = (Type[]) typeArguments.clone();
        Type[] arguments = this.typeArguments;
        int length = arguments.length;
        for (int i = 0; i < length; i++) {
            // Calling getClass dereferences each entry, so a null argument fails with
            // NullPointerException. Primitive classes such as int.class are rejected because they
            // cannot be type arguments.
            arguments[i].getClass();
            Type argument = this.typeArguments[i];
            if ((argument instanceof Class) && ((Class) argument).isPrimitive()) {
                throw new IllegalArgumentException();
            }
            arguments[i] = TypeResolver.canonicalize(arguments[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ParameterizedType)) {
            if (TypeResolver.typesEqual(this, (ParameterizedType) obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot modify the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // Combines the argument, raw type and owner hashes by XOR, using 0 for a missing owner.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        int i = 0;
        if (type != null) {
            i = type.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        Type[] arguments = this.typeArguments;
        int length = arguments.length;
        Type canonicalize = this.rawType;
        if (length == 0) {
            return TypeResolver.typeToString(canonicalize);
        }
        // With no arguments only the raw type is printed. Otherwise the text has the form Raw<A,
        // B>: for example, Map with String and Integer prints TypeResolver's name for Map followed
        // by <String, Integer>. The initial capacity allows 30 characters per type.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(TypeResolver.typeToString(canonicalize));
        sb.append("<");
        sb.append(TypeResolver.typeToString(arguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(TypeResolver.typeToString(arguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
