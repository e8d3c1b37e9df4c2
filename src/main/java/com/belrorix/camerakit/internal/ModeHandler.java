// Written from its caller (BaseSessionBuilder, which sets one of kind 1 on a new session's options): the options'
// mode handler. Nothing in this version reads it beyond holding it.
package com.belrorix.camerakit.internal;

public final class ModeHandler {
    public final int kind;

    public ModeHandler(int kind) {
        this.kind = kind;
    }
}
