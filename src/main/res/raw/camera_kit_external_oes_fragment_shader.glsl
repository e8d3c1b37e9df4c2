// The camera SDK's fragment shader for an EXTERNAL_OES input (camera frames): draws the texture as it is.
// NodeProgram looks up uTexture.
#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES uTexture;

void main() {
    gl_FragColor = texture2D(uTexture, vTextureCoord);
}
