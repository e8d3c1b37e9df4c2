// Written from its caller (BaseSessionBuilder, which installs one in ErrorReporter2.handlerChain on the first build):
// a handler that wraps the one installed before it.
package com.belrorix.camerakit.internal;

public final class ChainedHandler {
    public final ChainedHandler previous;
    public final int kind;

    public ChainedHandler(ChainedHandler previous, int kind) {
        this.previous = previous;
        this.kind = kind;
    }
}
