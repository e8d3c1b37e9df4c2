// Stands for the SDK's asset step after a lens lookup (minified, merged by kind; kind 8: the icon step). The loader shows
// no icon call to its users, so the looked-up value is handed on to the icon result mapper as it is.
package com.belrorix.camerakit.internal;

public final class AssetStep implements Function3 {
    public final int kind;
    public final Object loader;
    public final Object lensId;

    public AssetStep(int kind, Object loader, Object lensId) {
        this.kind = kind;
        this.loader = loader;
        this.lensId = lensId;
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
