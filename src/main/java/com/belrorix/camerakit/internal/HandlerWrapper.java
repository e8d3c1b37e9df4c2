package com.belrorix.camerakit.internal;

public final class HandlerWrapper extends Observable4 {
  public final int kind;
  public final Observable4 parent;
  public final Function3 sink;

  public HandlerWrapper(Observable4 observable4,
      Function3 sink, int i) {
    super();
    this.kind = i;
    this.parent = observable4;
    this.sink = sink;
  }

  @Override
  public final void subscribeActual(an1 observer) {
    // kind 0 maps the parent's value through the sink (SessionTask kind 20), any other kind
    // subscribes the single the sink gives (SessionTask kind 7). Each subscription wraps the
    // observer and sink in a new instance.
    switch (this.kind) {
      case 0:
        SessionTask sourceSingleInstantObserver =
            new SessionTask(20, observer, sink);
        parent.subscribe(sourceSingleInstantObserver);
        break;
      default:
        SessionTask sourceSingleObserver =
            new SessionTask(7, observer, sink);
        parent.subscribe(sourceSingleObserver);
    }
  }
}
