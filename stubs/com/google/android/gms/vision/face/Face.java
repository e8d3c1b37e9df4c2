// Stand-in for Play services vision's detected face (outside code that isn't served).
package com.google.android.gms.vision.face;

public class Face {
    private final float width;
    private final float height;

    public Face(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
