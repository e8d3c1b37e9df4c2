// The SDK's keyboard command that shows the keyboard for a text field: its text, selection,
// keyboard kind, return key kind and whether it takes several lines.
package com.belrorix.camerakit.internal;

public final class KeyboardConfig extends ProviderBase {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int keyboardKind;
    public final int returnKeyKind;
    public final boolean multiline;

    public KeyboardConfig(String text, int selectionStart, int selectionEnd, int keyboardKind, int returnKeyKind, boolean multiline) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.keyboardKind = keyboardKind;
        this.returnKeyKind = returnKeyKind;
        this.multiline = multiline;
    }
}
