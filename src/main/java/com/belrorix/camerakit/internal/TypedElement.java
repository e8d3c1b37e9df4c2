// The SDK's type argument of a reflected type: its variance kind (0 for a star projection) and the type it names.
package com.belrorix.camerakit.internal;

public final class TypedElement {
    public final int kind;
    public final NamedValue value;

    public TypedElement(int kind, NamedValue value) {
        this.kind = kind;
        this.value = value;
    }
}
