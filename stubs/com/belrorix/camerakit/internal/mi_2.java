// Stand-in: the minified name of the AR SDK's GL context settings that the drawer's device probe
// passes (the EGL renderable-type bits it asks for, e.g. 4 = EGL_OPENGL_ES2_BIT).
package com.belrorix.camerakit.internal;

public final class mi_2 {
    public final int renderableType;

    public mi_2(int renderableType) {
        this.renderableType = renderableType;
    }
}
