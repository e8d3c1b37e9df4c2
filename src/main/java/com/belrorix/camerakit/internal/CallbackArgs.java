// Stands for the camera SDK's merged lens-catalog mapper (kind-chosen); kind 17 maps each catalog update (a list of lenses) to the lens with the wanted id, or null while the catalog lacks it.
package com.belrorix.camerakit.internal;

public final class CallbackArgs implements Function3 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public CallbackArgs(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 17: {
                NullChecks.checkParameter(value, "lenses");
                for (Object candidate : (Iterable) value) {
                    if (NullChecks.areEqual(((Lens) candidate).id, this.argument)) {
                        return candidate;
                    }
                }
                return null;
            }
            default:
                throw new IllegalStateException("CallbackArgs kind " + this.kind);
        }
    }
}
