// Stands for the SDK's minified copy of the Kotlin runtime's callable-reference base (receiver, owner, name and signature of a function reference).
package com.belrorix.camerakit.internal;

public abstract class ReflectiveBase {
    public final Object receiver;
    public final Class<?> ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    /** The resolved reflective form, set on first use. */
    public ReflectiveBase reflected;

    protected ReflectiveBase(Object receiver, Class<?> ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /** Number of parameters the referenced function takes. */
    public abstract int getArity();

    /** The class that declares the referenced function. */
    public Object owner() {
        return ownerClass;
    }
}
