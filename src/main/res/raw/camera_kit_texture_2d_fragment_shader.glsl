// The camera SDK's fragment shader for a TEXTURE_2D input: draws the texture as it is.
// NodeProgram looks up uTexture.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D uTexture;

void main() {
    gl_FragColor = texture2D(uTexture, vTextureCoord);
}
