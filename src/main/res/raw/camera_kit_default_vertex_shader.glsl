// The camera SDK's default vertex shader: a plain pass-through for one textured quad.
// NodeProgram looks up aPosition, aTextureCoord, uMVPMatrix and uTexMatrix.
attribute vec4 aPosition;
attribute vec4 aTextureCoord;
uniform mat4 uMVPMatrix;
uniform mat4 uTexMatrix;
varying vec2 vTextureCoord;

void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uTexMatrix * aTextureCoord).xy;
}
