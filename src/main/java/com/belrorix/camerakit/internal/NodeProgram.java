// The camera SDK's GL program for one quad: links a vertex and a fragment shader and holds the handles a renderer draws with.
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * State goes 1 after construction, 2 once setup has linked the program, and 3 after close. The
 * shaders it links (camera_kit_default_vertex_shader and the texture type's fragment shader) name
 * their inputs aPosition, aTextureCoord, uTexture, uMVPMatrix and uTexMatrix.
 */
public final class NodeProgram implements Closeable {
    /** The full-screen quad as a four-vertex triangle strip, three floats (x, y, z) a vertex. */
    private static final float[] QUAD_VERTICES = {-1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f};

    /** The texture coordinates of QUAD_VERTICES' corners, two floats (s, t) a vertex. */
    public static final float[] TEXTURE_COORDINATES = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    public final Object gles20Wrapper;
    public int state;
    public int programId;
    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int mvpMatrixHandle;
    public int texMatrixHandle;
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;

    public NodeProgram(Object gles20Wrapper) {
        this.gles20Wrapper = gles20Wrapper;
        this.state = 1;
    }

    public final void setup(GlShader vertexShader, GlShader fragmentShader) throws IoFailureException {
        if (this.state != 1) {
            throw new IllegalStateException("setup() was already called");
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            throw new IoFailureException("glCreateProgram failed");
        }
        GLES20.glAttachShader(program, vertexShader.shaderId);
        GLES20.glAttachShader(program, fragmentShader.shaderId);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] == 0) {
            String message = "Failed to link program: " + GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new IoFailureException(message);
        }
        this.programId = program;
        this.positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        this.texCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        this.textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        this.mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        this.texMatrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");
        this.vertexBuffer = toFloatBuffer(QUAD_VERTICES);
        this.state = 2;
    }

    /** A direct buffer in native order holding the values, positioned at 0. */
    public static FloatBuffer toFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    @Override
    public final void close() {
        if (this.state == 2) {
            GLES20.glDeleteProgram(this.programId);
        }
        this.state = 3;
    }
}
