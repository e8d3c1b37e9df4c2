/*
 * Owns one compiled OpenGL ES 2.0 shader: the constructor creates, loads and compiles it, and
 * close deletes it at most once. GLES20 calls act on the GL context current on the calling thread,
 * so construction and close belong on that thread.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlShader implements Closeable {
    public final GlErrorChecker gles20Wrapper;
    /**
     * Flipped by compareAndSet in close, so repeated or racing close calls delete the shader only
     * once.
     */
    public final AtomicBoolean closed;
    public final int shaderId;
    public final int shaderType;

    public GlShader(GlErrorChecker gles20Wrapper, int shaderType, String code) throws IoFailureException {
        this.gles20Wrapper = gles20Wrapper;
        this.shaderType = shaderType;
        this.closed = new AtomicBoolean();
        Intrinsics.checkNotNullParameter(gles20Wrapper, "gles20Wrapper");
        int handle = GLES20.glCreateShader(shaderType);
        // A zero handle means the shader object could not be created, and nothing needs deleting
        // then.
        if (handle == 0) {
            throw new IoFailureException("glCreateShader failed");
        } else {
            GLES20.glShaderSource(handle, code);
            GLES20.glCompileShader(handle);
            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            // A zero status means compilation failed. The info log goes into the message and the
            // handle is deleted before throwing, so a failed constructor leaves no shader behind.
            if (compileStatus[0] == 0) {
                String result = GLES20.glGetShaderInfoLog(handle);
                Intrinsics.checkNotNullExpressionValue(result, "result");
                String message = "Failed to compile shader: " + result;
                GLES20.glDeleteShader(handle);
                throw new IoFailureException(message);
            } else {
                this.shaderId = handle;
            }
        }
    }

    @Override
    public void close() {
        if (this.closed.compareAndSet(false, true)) {
            this.gles20Wrapper.getClass();
            GLES20.glDeleteShader(this.shaderId);
        }
    }

    /**
     * Does nothing, so only close frees the shader.
     */
    @Override
    public void finalize() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Shader{");
        sb.append("id=");
        sb.append(this.shaderId);
        sb.append(", ");
        sb.append("type=");
        sb.append(this.shaderType);
        sb.append('}');
        return sb.toString();
    }
}
