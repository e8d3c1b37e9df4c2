package com.belrorix.camerakit.internal;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON form of a text-state update sent to a lens: the text, the selection and its flags.
 */
final class JsonUpdateTextState {
    @SerializedName("text")
    private final String text;

    @SerializedName("start")
    private final int start;

    @SerializedName("end")
    private final int end;

    @SerializedName("committed")
    private final boolean committed;

    @SerializedName("composing")
    private final boolean composing;

    public JsonUpdateTextState(String text, int start, int end, boolean committed, boolean composing) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.committed = committed;
        this.composing = composing;
    }
}
