/*
 * Draws one textured quad with OpenGL ES 2.0 into the current target and owns the shader program
 * used for it. updateInputParams swaps the program when the input parameters change, reusing a
 * cached default vertex shader and a fragment shader chosen by the input texture target. render
 * combines the vertex and transform matrices into the MVP matrix, clears the target, and draws
 * only when a program exists. render throws unless state is 2, and close acts only in state 2 and
 * moves it to 3.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;

import com.cytatro.R;

import java.io.Closeable;
import java.nio.FloatBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class QuadRenderer implements Closeable {
   public QuadRenderer(ShaderCache shaderCache, ShaderProgramFactory programFactory, GlErrorChecker gles20Wrapper) {
      // When true, every render ends with glFinish.
      this.flushAfterDraw = true;
      this.vertexMatrix = new MatrixHolder(3, null);
      this.transformMatrix = new MatrixHolder(3, null);
      this.inputParams = null;
      this.shaderProgram = null;
      this.shaderCache = shaderCache;
      this.programFactory = programFactory;
      this.gles20Wrapper = gles20Wrapper;
      // State 1 after construction; render requires 2, and close moves 2 to 3.
      this.state = 1;
      this.mvpMatrix = new MatrixHolder(3, null);
   }

   public final void render(int inputTexture, MatrixHolder texCoordMatrix) {
      try {
         Intrinsics.checkNotNullParameter(texCoordMatrix, "texCoordMatrix");
         if (this.state != 2) {
            throw new IllegalArgumentException("Cannot render, setup() was never called!");
         }
         MatrixHolder mvp = this.mvpMatrix;
         float[] vpmatrix = this.vertexMatrix.values;
         mvp.getClass();
         Intrinsics.checkNotNullParameter(vpmatrix, "floats");
         // Copies the vertex matrix into the MVP buffer and then applies multiply with the
         // transform's values on it. The copy length is the vertex matrix's length, so that array
         // must not be longer than the MVP array.
         System.arraycopy(vpmatrix, 0, mvp.values, 0, vpmatrix.length);
         MatrixHolder transform = this.transformMatrix;
         Intrinsics.checkNotNullParameter(transform, "transformationMatrix");
         mvp.multiply(transform.values);
         this.mvpMatrix = mvp;
         GlErrorChecker gles20Wrapper = this.gles20Wrapper;
         gles20Wrapper.getClass();
         // Clears to opaque black; 16640 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT (0x4000 |
         // 0x100).
         GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
         gles20Wrapper = this.gles20Wrapper;
         gles20Wrapper.getClass();
         GLES20.glClear(16640);
         NodeProgram program = this.shaderProgram;
         // With no program only the clear happens, and the optional finish still follows.
         if (program != null) {
            MatrixHolder quadMatrix = this.mvpMatrix;
            InputParams inputParams = this.inputParams;
            // updateInputParams must have stored parameters before any draw with a program.
            if (inputParams == null) {
               throw new IoFailureException("null inputParams in getter function!");
            }

            TextureTarget inputTextureTarget = inputParams.textureTarget;

            Intrinsics.checkNotNullParameter(quadMatrix, "quadMatrix");
            Intrinsics.checkNotNullParameter(inputTextureTarget, "inputTextureType");
            if (program.state != 2) {
               throw new IllegalArgumentException("Cannot render, setup() was never called!");
            }

            GLES20.glUseProgram(program.programId);

            int aVertexPointer = program.positionHandle;
            FloatBuffer vertexBuffer = program.vertexBuffer;
            if (vertexBuffer == null) {
               throw new IllegalArgumentException("Required value was null.");
            }
            // Three floats per vertex position, where 5126 is GL_FLOAT, read tightly packed
            // (stride 0) from the client-side buffer.
            GLES20.glVertexAttribPointer(
               aVertexPointer, 3, 5126, false, 0, vertexBuffer
            );
            GLES20.glEnableVertexAttribArray(program.positionHandle);
            aVertexPointer = program.texCoordHandle;
            // Texture coordinates are built on first use and then kept on the program for later
            // draws.
            if (program.texCoordBuffer == null) {
               program.texCoordBuffer = NodeProgram.toFloatBuffer(NodeProgram.TEXTURE_COORDINATES);
            }
            FloatBuffer texCoordBuffer = program.texCoordBuffer;
            Intrinsics.checkNotNull(texCoordBuffer);

            GLES20.glVertexAttribPointer(
               aVertexPointer, 2, 5126, false, 0, texCoordBuffer
            );
            GLES20.glEnableVertexAttribArray(program.texCoordHandle);
            // 33984 is GL_TEXTURE0, which matches the sampler value 0 set next.
            GLES20.glActiveTexture(33984);
            GLES20.glUniform1i(program.textureHandle, 0);
            GLES20.glBindTexture(inputTextureTarget.glTarget, inputTexture);
            int uniformHandle = program.mvpMatrixHandle;
            Intrinsics.checkNotNullParameter(quadMatrix.values, "value");
            GLES20.glUniformMatrix4fv(uniformHandle, 1, false, quadMatrix.values, 0);
            uniformHandle = program.texMatrixHandle;
            Intrinsics.checkNotNullParameter(texCoordMatrix.values, "value");
            GLES20.glUniformMatrix4fv(uniformHandle, 1, false, texCoordMatrix.values, 0);
            // 5 is GL_TRIANGLE_STRIP, so four vertices give the two triangles of the quad.
            GLES20.glDrawArrays(5, 0, 4);
            // Both attribute arrays are disabled after the draw, so later draws do not inherit
            // them.
            GLES20.glDisableVertexAttribArray(program.texCoordHandle);
            GLES20.glDisableVertexAttribArray(program.positionHandle);
         }
         if (this.flushAfterDraw) {
            gles20Wrapper = this.gles20Wrapper;
            gles20Wrapper.getClass();
            // glFinish blocks until all issued GL commands have completed.
            GLES20.glFinish();
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   @Override
   public final void close() {
      if (this.state != 2) {
         return;
      }
      ShaderCache cache = this.shaderCache;
      synchronized (cache) {
         for (Map.Entry entry : (Set<Map.Entry>) cache.shaders.entrySet()) {
            GlShader shader = (GlShader)entry.getValue();
            shader.close();
            Logger2[] tags = LogTags.loggers;
            Logger2.debug("DefaultShaderCache", shader);
         }

         cache.shaders.clear();
      }

      NodeProgram shaderProgram = this.shaderProgram;
      if (shaderProgram != null) {
         shaderProgram.close();
      }

      this.shaderProgram = null;
      this.state =  3;
   }

   /**
    * Parameters equal to the current ones change nothing. New parameters are always stored, but
    * the program is closed and rebuilt only if one already exists; with no program, nothing is
    * built here.
    */
   public final void updateInputParams(InputParams newInputParams) throws IoFailureException {
      if (!newInputParams.equals(this.inputParams)) {
         this.inputParams = newInputParams;
         NodeProgram shaderProgram = this.shaderProgram;
         if (shaderProgram != null) {
            shaderProgram.close();
            ShaderCache shaderCache = this.shaderCache;
            int defaultVertexRes = R.raw.camera_kit_default_vertex_shader;
            GlShader vertexShader;
            // The default vertex shader is created at most once under the cache lock and reused
            // afterwards; 35633 is GL_VERTEX_SHADER.
            synchronized (shaderCache) {
               LinkedHashMap cache = shaderCache.shaders;
               Integer defaultVertexKey = defaultVertexRes;
               Object defaultVertexShader = cache.get(defaultVertexKey);
               if (defaultVertexShader == null) {
                  int type = 35633;
                  GlErrorChecker gles20Wrapper = shaderCache.gles20Wrapper;
                  String source = shaderCache.loadSource(defaultVertexRes);
                  Intrinsics.checkNotNullParameter(gles20Wrapper, "gles20Wrapper");
                  GlShader newShader = new GlShader(gles20Wrapper, type, source);
                  Logger2[] tags = LogTags.loggers;
                  Logger2.debug("DefaultShaderCache", newShader, defaultVertexRes);
                  cache.put(defaultVertexKey, newShader);
                  defaultVertexShader = newShader;
               }
               vertexShader = (GlShader) defaultVertexShader;
            }
            // The fragment shader comes from the resource tied to the new input texture target.
            GlShader fragShader = this.shaderCache.getShader(newInputParams.textureTarget.fragmentShaderRes);
            ShaderProgramFactory programFactory = this.programFactory;
            programFactory.getClass();
            NodeProgram newProgram = new NodeProgram(programFactory.event);
            newProgram.setup(vertexShader, fragShader);
            this.shaderProgram = newProgram;
         }
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public boolean flushAfterDraw;
   public volatile MatrixHolder vertexMatrix;
   public volatile MatrixHolder transformMatrix;
   public MatrixHolder mvpMatrix;
   public final ShaderCache shaderCache;
   public final ShaderProgramFactory programFactory;
   public final GlErrorChecker gles20Wrapper;
   public InputParams inputParams;
   public int state;
   public NodeProgram shaderProgram;
}
