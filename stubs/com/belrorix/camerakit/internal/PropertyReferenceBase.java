// Stands for the SDK's minified copy of the Kotlin runtime's property-reference base (a callable reference's receiver, owner, name and signature).
package com.belrorix.camerakit.internal;

public abstract class PropertyReferenceBase {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    /** The resolved reflective form, set on first use. */
    public PropertyReferenceBase reflected;

    protected PropertyReferenceBase(Object receiver, Class<?> owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /** The class that declares the property. */
    public Object getOwner() {
        return owner;
    }
}
