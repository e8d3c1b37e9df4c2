/*
 * Wraps a Class as a TypeProvider. Equality and hash code follow the wrapped class, and toString
 * adds a note that Kotlin reflection is not available.
 */
package com.belrorix.camerakit.internal;

public final class ReflectionClassRef implements TypeProvider {
    public final Class wrappedClass;

    public ReflectionClassRef(Class wrappedClass) {
        this.wrappedClass = wrappedClass;
    }
    
    @Override
    public final Class getType() {
        return this.wrappedClass;
    }
    @Override
    public final boolean equals(Object other) {
        // Two refs are equal only when both are ReflectionClassRef instances wrapping equal
        // classes.
        return other instanceof ReflectionClassRef &&
            Preconditions.areEqual(this.wrappedClass, ((ReflectionClassRef)other).wrappedClass);
    }
    @Override
    public final int hashCode() {
        return this.wrappedClass.hashCode();
    }
    @Override
    public final String toString() {
        return this.wrappedClass.toString() + " (Kotlin reflection is not available)";
    }
}
