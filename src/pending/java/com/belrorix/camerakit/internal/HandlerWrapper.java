package com.belrorix.camerakit.internal;

public final class HandlerWrapper extends Observable4 {
  public final int kind;
  public final Observable4 parent;
  public final Combiner sink;

  public HandlerWrapper(Observable4 observable4,
      Combiner sink, int i) {
    super();
    this.kind = i;
    this.parent = observable4;
    this.sink = sink;
  }

  @Override
  public final void subscribeActual(an1 observer) {
    // kind 0 subscribes the parent through a TaskDispatcher3, and any other kind through a
    // SessionTask. Each subscription wraps the observer and sink in a new instance.
    switch (this.kind) {
      case 0:
        TaskDispatcher3 sourceSingleInstantObserver =
            new TaskDispatcher3(20, observer, sink, false);
        parent.subscribe(sourceSingleInstantObserver);
        break;
      default:
        SessionTask sourceSingleObserver =
            new SessionTask(7, observer, sink);
        parent.subscribe(sourceSingleObserver);
    }
  }
}
