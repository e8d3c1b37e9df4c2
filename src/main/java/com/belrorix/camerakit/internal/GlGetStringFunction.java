package com.belrorix.camerakit.internal;

import android.opengl.GLES20;

public final class GlGetStringFunction extends FunctionBase implements Consumer2 {
    /**
     * Shared instance exposing GLES20.glGetString as a one-argument function.
     */
    public static final GlGetStringFunction GL_GET_STRING = new GlGetStringFunction(1, 0, GLES20.class, SerializableHolder.INSTANCE, "glGetString", "glGetString(I)Ljava/lang/String;");

    /** The shared instance under the name its diagnostics callers use. */
    public static final GlGetStringFunction INSTANCE = GL_GET_STRING;

    public GlGetStringFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    /**
     * The argument must be a Number and is narrowed to int. The call needs a current GL context on
     * the calling thread.
     */
    @Override
    public final Object get2(Object argument) {
        return GLES20.glGetString(((Number) argument).intValue());
    }

    /** glGetString of the given name (get2, as its diagnostics callers name it). */
    public final Object query(Object name) {
        return get2(name);
    }
}
