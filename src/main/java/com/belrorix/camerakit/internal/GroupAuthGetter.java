// Stands for the SDK audio component's getters of its scope's dependencies (merged by kind): kind 0 the audio-signal
// stream, kind 1 the executors. The behaviour is read from the call shape (CombinedSource and the factories it feeds).
package com.belrorix.camerakit.internal;

public final class GroupAuthGetter implements MuteProvider {
    public final Scope scope;
    public final int kind;

    public GroupAuthGetter(Scope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.scope.getAudioSignal();
            default:
                return this.scope.configFactory();
        }
    }
}
