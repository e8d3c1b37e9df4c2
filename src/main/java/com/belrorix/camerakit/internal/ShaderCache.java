// Stands for the SDK's shader cache: compiles each shader from its raw resource once and keeps it by resource id.
package com.belrorix.camerakit.internal;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public final class ShaderCache {
    /** 35632 is GL_FRAGMENT_SHADER. */
    public static final int FRAGMENT_SHADER = 35632;

    public final Resources resources;
    public final GlErrorChecker gles20Wrapper;
    /** Compiled shaders by resource id. */
    public final LinkedHashMap shaders = new LinkedHashMap();

    public ShaderCache(Resources resources, GlErrorChecker gles20Wrapper) {
        this.resources = resources;
        this.gles20Wrapper = gles20Wrapper;
    }

    /** The text of the raw resource resId. */
    public String loadSource(int resId) {
        try (InputStream input = this.resources.openRawResource(resId)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            while ((read = input.read(chunk)) != -1) {
                output.write(chunk, 0, read);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException error) {
            throw new IllegalStateException("Cannot read shader resource " + resId, error);
        }
    }

    /** The fragment shader of resource resId, compiled on first use. */
    public synchronized GlShader getShader(int resId) throws IoFailureException {
        Integer key = resId;
        GlShader shader = (GlShader) this.shaders.get(key);
        if (shader == null) {
            shader = new GlShader(this.gles20Wrapper, FRAGMENT_SHADER, loadSource(resId));
            this.shaders.put(key, shader);
        }
        return shader;
    }
}
