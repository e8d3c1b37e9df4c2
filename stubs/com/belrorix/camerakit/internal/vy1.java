// Stand-in: the minified name of the AR SDK's EGL context that the drawer builds and closes at once
// to learn whether the AR camera can run on this device. It makes a real EGL display and context
// with android.opengl.EGL14 and throws hf_2 when the device can't.
package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import java.io.Closeable;

public final class vy1 implements Closeable {
    private EGLDisplay display;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;

    public vy1(mi_2 settings) {
        try {
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (display == null || display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                throw new hf_2("No EGL display", null);
            }
            int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, settings.renderableType, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                throw new hf_2("No EGL config for renderable type " + settings.renderableType, null);
            }
            int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
            if (context == null || context == EGL14.EGL_NO_CONTEXT) {
                throw new hf_2("No EGL context", null);
            }
        } catch (hf_2 e) {
            close();
            throw e;
        } catch (RuntimeException | LinkageError e) {
            close();
            throw new hf_2("EGL unavailable", e);
        }
    }

    @Override
    public void close() {
        try {
            if (display != null && display != EGL14.EGL_NO_DISPLAY) {
                if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context);
                }
                EGL14.eglTerminate(display);
            }
        } catch (RuntimeException | LinkageError ignored) {
            // Nothing was made that needs releasing.
        }
        context = EGL14.EGL_NO_CONTEXT;
        display = null;
    }
}
