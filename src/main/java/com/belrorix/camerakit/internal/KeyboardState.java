// Stands for the camera SDK's lens keyboard state: the edited text, its selection, the keyboard and return-key types, and whether it shows.
package com.belrorix.camerakit.internal;

public final class KeyboardState implements KeyboardModel {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int keyboardType;
    public final int returnKeyType;
    public final boolean visible;

    public KeyboardState(String text, int selectionStart, int selectionEnd, int keyboardType, int returnKeyType, boolean visible) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.keyboardType = keyboardType;
        this.returnKeyType = returnKeyType;
        this.visible = visible;
    }

    @Override
    public String toString() {
        return "KeyboardState(text=" + text + ", selectionStart=" + selectionStart + ", selectionEnd=" + selectionEnd
                + ", keyboardType=" + keyboardType + ", returnKeyType=" + returnKeyType + ", visible=" + visible + ")";
    }
}
